/*
 * Draws one status row: bindStatus stores the status, has a StatusViewHolder draw its body with no
 * linked game, training or club, then bindCounts fills the like and comment buttons.
 * StatusRowLikeResponseCallback calls bindCounts alone with the status from the server reply.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Status;

class StatusRowHolder {
	
	/**
	 * The view must contain statusLikeButton and statusCommentButton; the status holder binds the
	 * same view.
	 */
	public StatusRowHolder(Context c, View view) {
		super();
		this.context = c;
		app = (ApplicationEx)context.getApplicationContext();
		
		likeButton = (Button) view.findViewById(R.id.statusLikeButton);
		commentButton = (Button) view.findViewById(R.id.statusCommentButton);
		
		statusHolder = new StatusViewHolder(c, view);
	}
	
	StatusViewHolder statusHolder;
	Context context;
	ApplicationEx app;
	Status status;

	Button likeButton;
	Button commentButton;
	
	/**
	 * Counts show as numbers even when zero; the status field stays as bindStatus set it.
	 */
	public void bindCounts(Status status) {
		likeButton.setText(String.valueOf(status.getLikeCount()));
		commentButton.setText(String.valueOf(status.getCommentCount()));
		
		Drawable d = null;
		if (status.getLikedByMe() > 0)
			d = context.getResources().getDrawable(R.drawable.icon_like_press);
		else 
			d = context.getResources().getDrawable(R.drawable.icon_like);
		
		// setCompoundDrawables draws with existing bounds, so they are set to the icon's minimum
		// size first.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		likeButton.setCompoundDrawables(d, null, null, null);
		
		// New listeners on each bind make a recycled row act on the status it now shows.
		likeButton.setOnClickListener(new StatusRowLikeClickListener(this, status));
		commentButton.setOnClickListener(new CommentClickListener(this, status));
	}

	/**
	 * 显示动态信息
	 */
	public void bindStatus(Status status) {
		this.status = status;
		statusHolder.bind(status, null, null, null);
		bindCounts(status);
	}
	
}
