/*
 * Opens the create-club screen; MyHomeFragment.onCreateOptionsMenu wires it to the create-club
 * menu item.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.CreateClubActivity;

class CreateClubClickListener implements View.OnClickListener {
	final MyHomeFragment fragment;

	CreateClubClickListener(MyHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), CreateClubActivity.class);
		this.fragment.startActivity(intent);
	}
}
