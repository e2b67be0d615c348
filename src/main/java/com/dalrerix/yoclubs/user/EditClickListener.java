/*
 * Handles a tap on the profile edit item by opening UserInfoActivity for the fragment's user, with
 * the editing extra set to true.
 */
package com.dalrerix.yoclubs.user;

import android.content.Intent;
import android.view.View;

class EditClickListener implements View.OnClickListener {

	final UserInfoFragment fragment;

	EditClickListener(UserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(fragment.getActivity(),
				UserInfoActivity.class);

		intent.putExtra("user", fragment.userId);
		intent.putExtra("editing", true);

		fragment.startActivity(intent);
	}

}
