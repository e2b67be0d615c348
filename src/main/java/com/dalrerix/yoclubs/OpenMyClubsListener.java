/*
 * Click handler on the home fragment that opens MyClubsActivity. The fragment's activity is the
 * launch context, so the fragment must be attached when clicked.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.MyClubsActivity;

class OpenMyClubsListener implements View.OnClickListener {

	final MyHomeFragment owner;

	OpenMyClubsListener(MyHomeFragment owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), MyClubsActivity.class);
		owner.startActivity(intent);
	}

}
