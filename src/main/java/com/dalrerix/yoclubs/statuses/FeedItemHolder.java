/*
 * Draws one home feed entry: bindItem stores the ActivityItem and hands its status and linked
 * game, training and club to a StatusViewHolder built over the same row view, then bindStatus
 * fills the like and comment buttons. FeedLikeResponseCallback calls bindStatus again with the
 * updated status after a like or unlike.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ActivityItem;
import com.dalrerix.yoclubs.model.Status;

/**
 * 动态列表中显示条目时使用
 *
 */
class FeedItemHolder {

	public FeedItemHolder(Context c, View view) {
		super();
		this.context = c;
		app = (ApplicationEx)context.getApplicationContext();

		likeButton = (Button) view.findViewById(R.id.statusLikeButton);
		commentButton = (Button) view.findViewById(R.id.statusCommentButton);
		
		statusHolder = new StatusViewHolder(c, view);
	}

	Context context;
	ApplicationEx app;
	/**
	 * Read by FeedCommentClickListener and FeedLikeResponseCallback, so bindItem must run before
	 * any button is tapped.
	 */
	ActivityItem item;

	Button likeButton;
	Button commentButton;
	
	StatusViewHolder statusHolder;
	

	/**
	 * 绑定动态信息，动态条目显示
	 */
	public void bindItem(ActivityItem item) {
		this.item = item;
		// Any positive extra becomes -1 for the status holder; zero or negative gives 0.
		int ex = item.getExtra();
		int extra = 0;
		if (ex > 0){
			extra = -1;
		}
		// The item's status, game, training and club all go to the status holder.
		statusHolder.bind(item.getStatus(), item.getGame(), item.getTraining(), item.getClub(), extra);
		bindStatus(item.getStatus());
	}
	


	
	public void bindStatus(Status status) {
		int likes = status.getLikeCount();
		int comments = status.getCommentCount();

		// A count of zero or less shows a fixed word instead of a number; 0 likes and 3 comments
		// show the like word and "3".
		if (likes <= 0)
			likeButton.setText("赞");
		else
			likeButton.setText(String.valueOf(likes));
		
		if (comments <= 0)
			commentButton.setText("留言");
		else
			commentButton.setText(String.valueOf(comments));


		Drawable d = null;
		if (status.getLikedByMe() > 0)
			d = context.getResources().getDrawable(R.drawable.icon_like_press);
		else 
			d = context.getResources().getDrawable(R.drawable.icon_like);
		
		// setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
		// minimum size first.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		likeButton.setCompoundDrawables(d, null, null, null);
		
		likeButton.setOnClickListener(new FeedLikeClickListener(this, status));
		commentButton.setOnClickListener(new FeedCommentClickListener(this, status));
	}


}
