/*
 * Opens the club picker for choosing the host club, passing the guest club's sport, the host club
 * already chosen if any, and the guest club's id to exclude. It starts the picker with request
 * code 2, which GameCreateFragment.onActivityResult handles.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubPickerActivity;

/**
 * 选择俱乐部出发
 */
class ClubPickerClickListener implements View.OnClickListener{
	
	final GameCreateViews views;
	final GameCreateFragment fragment;

	ClubPickerClickListener(GameCreateViews views, GameCreateFragment fragment) {
		this.views = views;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(views.fragment.getActivity(), ClubPickerActivity.class);
		intent.putExtra("sport", views.fragment.guestClub.getSportText());
		if ( views.fragment.hostClub != null ) {
			intent.putExtra("club", views.fragment.hostClub.getClubId());
		}
		intent.putExtra("exclude", views.fragment.guestClub.getClubId());
		views.fragment.startActivityForResult(intent, 2);
	}

}
