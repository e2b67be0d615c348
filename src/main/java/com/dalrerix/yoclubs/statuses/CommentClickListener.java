/*
 * Opens StatusDetailActivity for one status when a status row's comment button is tapped, passing
 * the status key as the "status" extra and starting it from the row holder's context.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.Status;

class CommentClickListener implements View.OnClickListener {

	StatusRowHolder holder;
	Status status;
	
	CommentClickListener(StatusRowHolder holder, Status status) {
		super();
		this.holder = holder;
		this.status = status;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.context, StatusDetailActivity.class);
		intent.putExtra("status", status.getKey());
		holder.context.startActivity(intent);
	}

}
