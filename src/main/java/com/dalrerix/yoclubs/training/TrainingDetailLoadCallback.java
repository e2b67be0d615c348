/*
 * Handles the training detail response through ToastJsonCallback, built with a context and a
 * waiting message. An embedded training replaces fragment.training and the view is redrawn. The
 * head comments are requested next, so the comment load follows the detail.
 */
package com.dalrerix.yoclubs.training;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Training;

import org.json.JSONException;
import org.json.JSONObject;

class TrainingDetailLoadCallback extends ToastJsonCallback {
	final TrainingDetailFragment fragment;

	TrainingDetailLoadCallback(
			TrainingDetailFragment trainingDetailFragment, Context context,
			String waitingMsg) {
		super(context, waitingMsg);
		fragment = trainingDetailFragment;
	}

	@Override
	public void handleResponse(JSONObject json) throws JSONException {
		if (json.has("training")) {
			fragment.training = Training.fromJson(fragment.repository,
					json.getJSONObject("training"));
		}
		fragment.refreshView();

		fragment.refreshHeadComments();
	}
}
