/*
 * Toggles the like on a feed entry's status: a status with likedByMe above zero gets a POST to
 * "/statuses/{key}/unlike", any other to "/like", with no body, and the reply goes to
 * FeedLikeResponseCallback.
 */
package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.model.Status;

class FeedLikeClickListener implements View.OnClickListener {

	FeedItemHolder holder;
	Status status;

	FeedLikeClickListener(FeedItemHolder holder, Status status) {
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

		holder.app.getServiceManager().postJson("/statuses/" + status.getKey() + path, null, new FeedLikeResponseCallback(this, holder.context, "Sending..."));
	}

}
