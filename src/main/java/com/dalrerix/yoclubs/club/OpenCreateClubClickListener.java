/*
 * Menu click handler on the My Clubs screen that starts the club creation activity.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

class OpenCreateClubClickListener implements View.OnClickListener {
	final MyClubsFragment fragment;
	OpenCreateClubClickListener(MyClubsFragment clubsFragment) {
		this.fragment = clubsFragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CreateClubActivity.class);
		fragment.startActivity(intent);
	}
}
