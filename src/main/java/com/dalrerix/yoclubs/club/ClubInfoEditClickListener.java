/*
 * Opens the club edit screen for the fragment's current club, passing its ID as "club" and the
 * "editing" flag set to true.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

class ClubInfoEditClickListener implements android.view.View.OnClickListener {

	final ClubInfoFragment fragment;
	ClubInfoEditClickListener(ClubInfoFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(),
				ClubInfoEditActivity.class);
		intent.putExtra("club", this.fragment.club.getClubId());
		intent.putExtra("editing", true);
		this.fragment.startActivity(intent);
	}

}
