/*
 * On a long press of the post button, opens the status composer aimed at this club's statuses path
 * and waits for its result under request code 103.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.statuses.PostStatusActivity;

class PostLongClickListener implements android.view.View.OnLongClickListener {

	final ClubInfoButtonsHolder buttons;
	final ClubInfoFragment fragment;

	PostLongClickListener(ClubInfoButtonsHolder outer,
			ClubInfoFragment fragment) {
		this.buttons = outer;
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(buttons.fragment.getActivity(),
				PostStatusActivity.class);
		// For a club ID of 42, the path becomes "/club/42/statuses".
		intent.putExtra("post_path", "/club/"
				+ this.buttons.fragment.club.getClubId() + "/statuses");
		// Returning true consumes the long press, so no normal click fires after it.
		this.buttons.fragment.startActivityForResult(intent, 103);
		return true;
	}
}
