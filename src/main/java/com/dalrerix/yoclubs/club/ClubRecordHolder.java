/*
 * Shows one game record row: the host on the left and the guest on the right, each with a badge
 * thumbnail and name, plus the score, date and address. The constructor looks up all views once
 * from the row root, and bind then reads the NewsItem's GameInfo and fills them.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.GameInfo;
import com.dalrerix.yoclubs.model.NewsItem;

public class ClubRecordHolder {
	
	private ApplicationEx app;
	
	HttpImageView leftImage;
	HttpImageView rightImage;
	
	TextView leftName;
	TextView rightName;
	
	TextView countView;
	
	TextView descView;
	TextView dateView;
	
	public ClubRecordHolder(ApplicationEx app, View root) {
		this.app = app;
		countView = (TextView) root.findViewById(R.id.text_count);
		descView = (TextView) root.findViewById(R.id.text_desc);
		dateView = (TextView) root.findViewById(R.id.text_date);
		
		leftImage = (HttpImageView) root.findViewById(R.id.image_ball_left);
		rightImage = (HttpImageView) root.findViewById(R.id.image_ball_right);
		
		leftName = (TextView) root.findViewById(R.id.text_name_left);
		rightName = (TextView) root.findViewById(R.id.text_name_right);
		
	}
	
	public void bind(NewsItem game) {
		GameInfo info = game.getGame();
		// Badges load through the application-wide image loader. The game, host and guest must all
		// be non-null here.
		leftImage.loadThumbnail(info.host.getBadgeUrl(), app.getImageLoader());
		rightImage.loadThumbnail(info.guest.getBadgeUrl(), app.getImageLoader());
		
		
		leftName.setText(info.host.getName());
		rightName.setText(info.guest.getName());
		
		// Scores are shown host first, so 3 and 1 give "3 - 1". %d needs integer values or the
		// call throws.
		countView.setText(String.format("%d - %d", info.hostScore, info.guestScore));
		dateView.setText(DateFormats.formatDateTime(info.date));
		descView.setText(info.address);
		
		
	}
	
	

}
