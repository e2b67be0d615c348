/*
 * Wires a status card's like button and likers strip. The constructor finds both views and gives
 * the strip the adapter's shared likersAdapter and a LikesClickListener. bind then sets the
 * button's count, icon and click handler for one status. The constructor has to run first, because
 * bind uses the views it looks up.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.ui.HorizontalListView;

/**
 * Binds the like count button and the horizontal likers strip of a status card; the strip is fed
 * by the adapter's likersAdapter.
 */
class LikesBarHolder {
	 HorizontalListView likesList;
	 Button likeCountButton;
	ApplicationEx app;
	final StatusFeedAdapter adapter;
	Context context;
	
	public LikesBarHolder (final StatusFeedAdapter adapter, Context c, View view) {
		this.adapter = adapter;
		this.context = c;
		
		this.app = (ApplicationEx) c.getApplicationContext();
		this.likeCountButton = (Button)view.findViewById(R.id.likeCountButton);
		
		
		this.likesList = (HorizontalListView)view.findViewById(R.id.likesList);
		likesList.setAdapter(adapter.likersAdapter);
		likesList.setOnClickListener(new LikesClickListener(this, adapter));
	}

	public void bind(final Status data) {
		
		likeCountButton.setText(String.valueOf(adapter.likers.size()));
		Drawable img =null;	
		// A getLikedByMe value above zero picks the highlighted icon; zero or below picks the
		// plain one.
		if (data.getLikedByMe()>0){
			img = context.getResources().getDrawable( R.drawable.ic_bottombar_like_on );
		}else{
			img = context.getResources().getDrawable( R.drawable.ic_bottombar_like );
		}
		
		// setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum
		// width and height before it is placed left of the text.
		img.setBounds( 0, 0, img.getMinimumWidth(), img.getMinimumHeight() );
		likeCountButton.setCompoundDrawables(img, null, null, null);
		likeCountButton.setText(String.valueOf(data.getLikeCount()));
		likeCountButton.setOnClickListener(new LikeClickListener(this));

		
	}

	
}
