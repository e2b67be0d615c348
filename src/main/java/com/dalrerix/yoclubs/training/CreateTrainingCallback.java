/*
 * Handles the server reply to a create-training post. When the reply carries a "training" object,
 * that object is parsed into the app's model store, a success toast is shown and the hosting
 * activity is closed.
 */
package com.dalrerix.yoclubs.training;

import android.content.Context;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Training;

import org.json.JSONException;
import org.json.JSONObject;

class CreateTrainingCallback extends ToastJsonCallback {
	final TrainingCreateFragment fragment;

	CreateTrainingCallback(TrainingCreateFragment fragment, Context context,
			String waitingMsg) {
		super(context, waitingMsg);
		this.fragment = fragment;
	}

	@Override
	public void handleResponse(JSONObject jo) throws JSONException {
		// A reply without "training" does nothing here, so the screen stays open.
		if (jo.has("training")) {
			JSONObject subObj = jo.getJSONObject("training");
			Training.fromJson(fragment.app.getModelStore(), subObj);
			Toast.makeText(fragment.getActivity(),"训练创建成功",Toast.LENGTH_LONG).show();
			fragment.getActivity().finish();
		}
	}

}
