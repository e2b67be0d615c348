package com.dalrerix.yoclubs.training;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Training;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the join reply: takes the updated training and redraws the screen. The quit and cancel
 * replies carry the training in the same way.
 */
class JoinTrainingCallback extends ToastJsonCallback {
	final TrainingDetailFragment fragment;

	JoinTrainingCallback(TrainingDetailFragment fragment, Context context,
			String waitingMsg) {
		super(context, waitingMsg);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess3(JSONObject json) throws JSONException {
		if (json.has("training")) {
			fragment.training = Training.fromJson(fragment.repository,
					json.getJSONObject("training"));
			fragment.refreshView();
		}
	}
}
