/*
 * Handles the avatar source dialog: item 0 ("拍照", take photo) starts the camera and any other item
 * opens the image picker, storing the returned Uri in the fragment's cameraUri.
 */
package com.dalrerix.yoclubs.club;

import android.content.DialogInterface;

import com.dalrerix.yoclubs.ui.ImagePicker;

class AvatarPickDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final ClubInfoEditHolder holder;

	AvatarPickDialogListener(ClubInfoEditHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			this.holder.fragment.cameraUri = ImagePicker.takePhoto(
					this.holder.fragment, 102);
		} else {
			this.holder.fragment.cameraUri = ImagePicker.pickImage(
					this.holder.fragment, 101);
		}
	}

}
