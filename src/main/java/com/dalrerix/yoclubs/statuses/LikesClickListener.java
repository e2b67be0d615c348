package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.common.LikesActivity;

class LikesClickListener implements View.OnClickListener {
	final StatusViewHolder3 holder;
	final StatusFeedAdapter status;

	LikesClickListener(StatusViewHolder3 statusViewHolder3,
			StatusFeedAdapter status) {
		holder = statusViewHolder3;
		this.status = status;
	}

	@Override
	public void onClick(View v) {
		// Opens the likes screen, passing the status id under the "status" extra.
		Intent show = new Intent(this.holder.context, LikesActivity.class);
		show.putExtra("status", this.holder.status.user.getKey());
		this.holder.context.startActivity(show);
	}			
}
