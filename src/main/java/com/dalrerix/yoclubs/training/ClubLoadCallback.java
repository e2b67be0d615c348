package com.dalrerix.yoclubs.training;

import com.dalrerix.http.CancellableTask;

/**
 * Redraws the training screen once its club is loaded, so the admin menu sees the members.
 */
class ClubLoadCallback extends CancellableTask {
	final TrainingDetailFragment fragment;

	ClubLoadCallback(TrainingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object club) {
		// A null club skips the redraw, so the screen keeps its earlier state.
		if (club != null) {
			fragment.refreshView();
		}
	}
}
