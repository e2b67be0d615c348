package com.dalrerix.yoclubs.club;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.User;

/**
 * Fills the holder's owner row once the creator's User has loaded.
 */
class OwnerLoadCallback extends CancellableTask {

	final ClubInfoHolder h;
	OwnerLoadCallback(ClubInfoHolder clubInfoHolder) {
		h = clubInfoHolder;
	}

	@Override
	public void onResponse(Object object) {
		bindOwner((User)object);
	}

	public void bindOwner(User owner) {
		// Assumes a non-null user with a non-null profile; either being null throws here.
		h.ownerName.setText(owner.getProfile().getNickname());
		h.ownerAvatar.loadThumbnail(owner.getProfile().getAvatarUrl(), h.app.getImageLoader());
		
	}
	
	
}
