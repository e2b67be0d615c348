/*
 * Handles the reply to a training update. When it contains a training, that training is parsed
 * into the app's model store, a success toast is shown and the hosting activity finishes. A reply
 * without a training leaves the screen open.
 */
package com.dalrerix.yoclubs.training;

import android.content.Context;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Training;

import org.json.JSONException;
import org.json.JSONObject;

class TrainingUpdateCallback extends ToastJsonCallback {
	final TrainingPlanEditFragment fragment;

	TrainingUpdateCallback(
			TrainingPlanEditFragment trainingPlanEditFragment, Context activity,
			String waitingMsg) {
		super(activity, waitingMsg);
		this.fragment = trainingPlanEditFragment;
	}

	@Override
	public void handleResponse(JSONObject json) throws JSONException {
		if (json.has("training")) {
			// parsing stores the updated training in the session
			Training.fromJson(
					fragment.app.getModelStore(),
					json.getJSONObject("training"));
			
			Toast.makeText(this.fragment.getActivity(), "训练修改成功",
					Toast.LENGTH_LONG).show();
			
			this.fragment.getActivity().finish();
		}
	}
}
