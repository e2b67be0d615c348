/*
 * Launches the photo picker from the detail fragment with request code 102, which
 * TrainingDetailFragment.onActivityResult matches to post the picked pictures.
 */
package com.dalrerix.yoclubs.training;

import android.view.View;

import com.dalrerix.yoclubs.ui.PhotoPicker;

class PickImageClickListener implements View.OnClickListener {
	final TrainingDetailFragment fragment;

	PickImageClickListener(TrainingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		PhotoPicker.launch(fragment, 102, null);
	}
}
