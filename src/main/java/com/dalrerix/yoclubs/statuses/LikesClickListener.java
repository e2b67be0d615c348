/*
 * Click handler for the likers strip, built by LikesBarHolder. It starts LikesActivity for the
 * status held by the holder's adapter, and uses the holder's context to launch it.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.common.LikesActivity;

class LikesClickListener implements View.OnClickListener {
	final LikesBarHolder holder;
	final StatusFeedAdapter adapter;

	LikesClickListener(LikesBarHolder holder,
			StatusFeedAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Opens the likes screen, passing the status id under the "status" extra.
		Intent show = new Intent(this.holder.context, LikesActivity.class);
		show.putExtra("status", this.holder.adapter.status.getKey());
		this.holder.context.startActivity(show);
	}			
}
