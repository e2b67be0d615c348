/*
 * Fills the requester part of a club-application row once the user loads: the avatar thumbnail,
 * and either the nickname or a fixed self label when the row's isOwner flag is set. A null user
 * puts a fixed notice on the join button instead. cancel hides the name and avatar again, so they
 * stay hidden until the next user is shown.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.User;

public class UserInfoCallback extends CancellableTask {

	final  ClubApplicationViewHolder presenter;
	
	public UserInfoCallback(ClubApplicationViewHolder presenter) {
		this.presenter = presenter;
	}

	public void showUser(User user) {
		if (user != null) {
			presenter.logo.loadThumbnail(user.getProfile().getAvatarUrl(), presenter.requester);
			if (!presenter.isOwner) {
				presenter.nameText.setText(user.getProfile().getNickname());
			} else {
				presenter.nameText.setText("您");
			}
			
			
			presenter.nameText.setVisibility(View.VISIBLE);
			presenter.logo.setVisibility(View.VISIBLE);
		} else {
			presenter.joinButton.setText("请求已失效");
		}
	}
	
	public void refresh(User user) {
		showUser(user);
	}

	@Override
	public void deliver(Object responseData) {
		showUser((User)responseData);
	}

	@Override
	public void onResponse(Object responseData) {
		refresh((User)responseData);
	}

	@Override
	public void cancel() {
		super.cancel();
		presenter.nameText.setVisibility(View.GONE);
		presenter.logo.setVisibility(View.GONE);
	}

}
