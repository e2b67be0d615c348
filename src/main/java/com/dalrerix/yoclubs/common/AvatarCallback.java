/*
 * Puts a user's avatar thumbnail into a row's image view once that user has loaded, using the
 * image requester given at construction.
 */
package com.dalrerix.yoclubs.common;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.model.User;

class AvatarCallback extends CancellableTask {
	/**
	 * Must be set before a response arrives; the avatar adapter assigns it right after inflating
	 * the row.
	 */
	HttpImageView avatar;
	private HttpImageRequest requester;

	public AvatarCallback(HttpImageRequest requester) {
		this.requester = requester;
	}

	@Override
	public void onResponse(Object result) {
		User user = (User) result;
		// A missing user or profile leaves the image as it was.
		if(user==null || user.getProfile()==null) return;
		
    	avatar.loadThumbnail(user.getProfile().getAvatarUrl(), requester);
	}
}
