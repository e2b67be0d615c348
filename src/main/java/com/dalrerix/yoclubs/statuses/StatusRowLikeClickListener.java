/*
 * Toggles the like on the status captured at bind time: with likedByMe above zero it posts to
 * "/statuses/{key}/unlike", otherwise to "/like", and StatusRowLikeResponseCallback handles the
 * reply.
 */
package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.model.Status;

class StatusRowLikeClickListener implements View.OnClickListener {

	StatusRowHolder holder;
	Status status;

	StatusRowLikeClickListener(StatusRowHolder holder, Status status) {
		super();
		this.holder = holder;
		this.status = status;
	}

	@Override
	public void onClick(View v) {
		String path = null;
		if (status.getLikedByMe() > 0)
			path = "/unlike";
		else
			path = "/like";

		holder.app.getServiceManager().postJson("/statuses/" + status.getKey() + path, null, 
				new StatusRowLikeResponseCallback(this, holder.context, "Sending..."));
	}

}
