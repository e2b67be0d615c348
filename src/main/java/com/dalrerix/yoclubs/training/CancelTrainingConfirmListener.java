/*
 * Handles the positive button of the cancel-training confirmation by posting an empty JSON body to
 * the cancel path of the training on screen.
 */
package com.dalrerix.yoclubs.training;

import android.content.DialogInterface;

import org.json.JSONObject;

/**
 * Confirmed cancel: posts the cancel request for the training on screen.
 */
class CancelTrainingConfirmListener implements DialogInterface.OnClickListener {
	final CancelTrainingMenuListener listener;

	CancelTrainingConfirmListener(CancelTrainingMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TrainingDetailFragment fragment = listener.fragment;
		// The response goes to a TrainingDetailLoadCallback for the same fragment, which is also
		// given the activity and the text "Sending...".
		fragment.serviceHost.postJson("/training/"
				+ fragment.training.getTrainingId() + "/cancel", new JSONObject(),
				new TrainingDetailLoadCallback(fragment, fragment.getActivity(), "Sending..."));
	}
}
