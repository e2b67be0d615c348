/*
 * Click handler that passes the clicked view to TrainingDetailFragment.showPopupMenu.
 */
package com.dalrerix.yoclubs.training;

import android.view.View;

class TrainingClickListener implements View.OnClickListener {
	final TrainingDetailFragment fragment;

	TrainingClickListener(TrainingDetailFragment trainingDetailFragment) {
		fragment = trainingDetailFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showPopupMenu(v);
	}
}
