/*
 * Receives a loaded User for the application detail screen and puts the avatar thumbnail and
 * nickname into the presenter's views. deliver and onResponse both end in bindApplicant, and a
 * null user leaves the views as they were.
 */
package com.dalrerix.yoclubs.club;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.User;

class ApplicantCallback extends CancellableTask {
	final ApplicationInfoPresenter  presenter;
	
	ApplicantCallback(ApplicationInfoPresenter presenter) {
		this.presenter = presenter;
	}

	public void bindApplicant(User user) {
		if (user != null) {
			presenter.avatarView.loadThumbnail(user.getProfile().getAvatarUrl(),
					presenter.activity.app.
						getImageLoader());
			presenter.nameView.setText(user.getProfile().getNickname());
		}
		
	}

	@Override
	public void onResponse(Object responseData) {
		this.bindApplicant((User) responseData);
		
	}

	@Override
	public void deliver(Object responseData) {
		this.showApplicant((User) responseData);
		
	}

	public void showApplicant(User user) {
		this.bindApplicant(user);
	}
	
	
	

}
