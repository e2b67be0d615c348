/*
 * Opens StatusDetailActivity for a feed entry's status, adding a "type" extra that names which
 * kind of object the entry belongs to.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.Status;

class FeedCommentClickListener implements View.OnClickListener {

	FeedItemHolder holder;
	Status status;
	
	FeedCommentClickListener(FeedItemHolder holder, Status status) {
		super();
		this.holder = holder;
		this.status = status;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.context, StatusDetailActivity.class);
		intent.putExtra("status", status.getKey());
		// The three checks are independent, so a later one overwrites the extra: an item with both
		// a game and a club sends "club", and with none set no "type" is sent.
		if (holder.item.getGame() != null)
			intent.putExtra("type", "game");
		if (holder.item.getTraining() != null)
			intent.putExtra("type", "training");
		if (holder.item.getClub() != null)
			intent.putExtra("type", "club");
		
		holder.context.startActivity(intent);
		
	}

}
