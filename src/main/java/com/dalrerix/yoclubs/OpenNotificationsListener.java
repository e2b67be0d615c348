/*
 * Click handler on the home fragment that opens ClubNotificationsActivity. The fragment's activity
 * is the launch context, so the owning fragment must be attached when clicked.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubNotificationsActivity;

class OpenNotificationsListener implements View.OnClickListener {

	final MyHomeFragment owner;

	OpenNotificationsListener(MyHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), ClubNotificationsActivity.class);
		owner.startActivity(intent);
	}

}
