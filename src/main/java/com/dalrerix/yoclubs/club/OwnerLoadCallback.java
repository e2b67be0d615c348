/*
 * Receives the creator loaded by loadUser in ClubInfoHolder.bindClub and writes the nickname and
 * avatar thumbnail into the holder's owner row.
 */
package com.dalrerix.yoclubs.club;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.User;

class OwnerLoadCallback extends CancellableTask {

	final ClubInfoHolder holder;
	OwnerLoadCallback(ClubInfoHolder clubInfoHolder) {
		holder = clubInfoHolder;
	}

	@Override
	public void onResponse(Object object) {
		bindOwner((User)object);
	}

	public void bindOwner(User owner) {
		holder.ownerName.setText(owner.getProfile().getNickname());
		holder.ownerAvatar.loadThumbnail(owner.getProfile().getAvatarUrl(), holder.app.getImageLoader());
		
	}
	
	
}
