package com.dalrerix.yoclubs.statuses;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Status;

import org.json.JSONException;
import org.json.JSONObject;

class FeedLikeResponseCallback extends ToastJsonCallback {

	FeedLikeResponseCallback(FeedLikeClickListener listener, Context context,
			String tip) {
		super(context, tip);
		this.listener = listener;
	}

	FeedLikeClickListener listener;

	@Override
	public void handleResponse(JSONObject result) throws JSONException {
		// A reply without a status object leaves the row as it was.
		if (result.has("status")) {
			JSONObject jobj = result.getJSONObject("status");
			Status status = Status.fromJson(listener.holder.app.getModelStore(), jobj);
			// The Status is shared by id, so feedItems sees the reply; the row is redrawn only
			// while it still shows this status.
			if (listener.holder.item.getStatus() == status)
				listener.holder.bindStatus(status);
		}
	}

}
