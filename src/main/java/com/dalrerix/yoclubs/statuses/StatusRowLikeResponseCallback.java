/*
 * Handles the reply to a like or unlike from a status row: when the JSON has a "status" object it
 * is turned into a Status through the app's ModelStore, and the row's buttons are redrawn with its
 * counts and like state; a reply without it changes nothing.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Status;

import org.json.JSONException;
import org.json.JSONObject;

class StatusRowLikeResponseCallback extends ToastJsonCallback {

	StatusRowLikeResponseCallback(StatusRowLikeClickListener listener, Context context,
			String tip) {
		super(context, tip);
		this.listener = listener;
	}

	StatusRowLikeClickListener listener;

	@Override
	public void handleResponse(JSONObject result) throws JSONException {
		if (result.has("status")) {
			JSONObject jobj = result.getJSONObject("status");
			Status status = Status.fromJson(listener.holder.app.getModelStore(), jobj);
			listener.holder.bindCounts(status);
		}
	}

}
