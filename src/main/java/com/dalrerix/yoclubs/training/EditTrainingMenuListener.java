package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.view.MenuItem;

/**
 * Opens the plan screen in edit mode for the training on screen.
 */
class EditTrainingMenuListener implements MenuItem.OnMenuItemClickListener {
	final TrainingDetailFragment fragment;

	EditTrainingMenuListener(TrainingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(fragment.getActivity(), TrainingPlanCreateActivity.class);
		// Only the training id is passed, under the key "training".
		intent.putExtra("training", fragment.training.getTrainingId());
		fragment.startActivity(intent);
		// Returning false lets normal menu handling of the item continue.
		return false;
	}
}
