package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.model.Status;

import org.json.JSONObject;

class LikeClickListener2 implements View.OnClickListener {

	StatusViewHolder2 holder;
	Status status;

	LikeClickListener2(StatusViewHolder2 holder, Status status) {
		super();
		this.holder = holder;
		this.status = status;
	}

	@Override
	public void onClick(View v) {
		String path = null;
		// The current liked state chooses the request: a liked status is unliked, otherwise liked.
		if (status.getLikedByMe() > 0)
			path = "/unlike";
		else
			path = "/like";

		// The body is null; the callback rebinds the holder that was clicked.
		holder.app.getServiceManager().postJson("/statuses/" + status.getKey() + path, (JSONObject) null, 
				new LikeResponseCallback2(this, holder.context, "Sending..."));
	}

}
