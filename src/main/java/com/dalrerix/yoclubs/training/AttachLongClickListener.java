/*
 * A long press starts PostStatusActivity with a post_path under this training's statuses, using
 * request code 103 so its result comes back to the fragment under that code.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.statuses.PostStatusActivity;

/**
 * Long press opens the status composer aimed at this training's status list.
 */
class AttachLongClickListener implements View.OnLongClickListener {
	final TrainingDetailFragment fragment;

	AttachLongClickListener(TrainingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), PostStatusActivity.class);
		intent.putExtra("post_path", "/training/" + fragment.training.getTrainingId() + "/statuses");
		fragment.startActivityForResult(intent, 103);
		// Returning false leaves the long press unconsumed, so the view may still handle it
		// further.
		return false;
	}
}
