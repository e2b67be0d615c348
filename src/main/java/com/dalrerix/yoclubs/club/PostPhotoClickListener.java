/*
 * A short press on the post button opens the photo picker for the club fragment, with request code
 * 102 and a null third argument.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

import com.dalrerix.yoclubs.ui.PhotoPicker;

class PostPhotoClickListener implements android.view.View.OnClickListener {

	final ClubInfoButtonsHolder buttons;
	final ClubInfoFragment fragment;

	PostPhotoClickListener(ClubInfoButtonsHolder outer,
			ClubInfoFragment fragment) {
		this.buttons = outer;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		PhotoPicker.launch(buttons.fragment, 102, null);
	}
}
