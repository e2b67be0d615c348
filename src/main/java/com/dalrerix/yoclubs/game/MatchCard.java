/*
 * Renders one game as a card with both team badges and names, plus either a venue and time or a
 * status line. bindViews must run on the card's view before bind, onResponse or cancel, since all
 * three write to the views it looks up. As a CancellableTask, the card receives the loaded game
 * through onResponse. cancel blanks every field before handing off to the superclass.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.Game;

public class MatchCard extends CancellableTask
{
	HttpImageView homeLogo;
	HttpImageView awayLogo;
	TextView homeName;
	TextView awayName;
	TextView statusText;
	TextView venueText;
	TextView timeText;

	/**
	 * Passed to each logo's loadThumbnail to fetch the badge images.
	 */
	private HttpImageRequest imageLoader;

	public MatchCard(HttpImageRequest loader)
	{
		this.imageLoader = loader;
	}

	public void bindViews(View view)
	{
		statusText = (TextView)view.findViewById(R.id.txt_status);
		venueText = (TextView)view.findViewById(R.id.txt_venue);
		timeText = (TextView)view.findViewById(R.id.txt_score);
		homeLogo = (HttpImageView)view.findViewById(R.id.img_homeLogo);
		awayLogo = (HttpImageView)view.findViewById(R.id.img_awayLogo);
		homeName = (TextView)view.findViewById(R.id.txt_homeName);
		awayName = (TextView)view.findViewById(R.id.txt_awayName);
	}
	
	public void bind(Game g)
	{
		// A null game, such as a null response passed through onResponse, blanks both teams and
		// puts a fixed failure text in the status line. Visibility is left unchanged here.
		if(g == null)
		{
			homeLogo.loadImage(null, null, null);
			awayLogo.loadImage(null, null, null);
			homeName.setText("");
			awayName.setText("");
			venueText.setText("");
			timeText.setText("");
			statusText.setText("加载失败");
		}  
		else
		{
			homeLogo.loadThumbnail(g.getHost().getBadgeUrl(), imageLoader);
			awayLogo.loadThumbnail(g.getGuest().getBadgeUrl(), imageLoader);
			homeName.setText(g.getHost().getName());
			awayName.setText(g.getGuest().getName());

			// Each status code from 0 to 5 maps to a fixed label, except 4, which shows the score
			// as "host - guest", e.g. 3 and 1 give "3 - 1". Any other code leaves the previous
			// status text in place.
			switch(g.getStatus()) {
			case 0:
				statusText.setText("信息不完整");
				break;
			case 1:
				statusText.setText("未确认");
				break;
			case 2:
				statusText.setText("已确认");
				break;
			case 3:
				statusText.setText("等待比分");
				break;
			case 4:
				statusText.setText(String.format("%d - %d", g.getHostScore(), g.getGuestScore()));
				break;
			case 5:
				statusText.setText("拒绝");
				break;
			}

			// The venue field shows g.getAddress(), with a to-be-decided label when it is null.
			if(g.getAddress() != null)
				venueText.setText(g.getAddress());
			else
				venueText.setText("地点: 待定");
			
			// A null timestamp shows a placeholder time label instead of a date formatted by
			// DateFormats.
			if(g.getTimestamp() != null)
				timeText.setText(DateFormats.formatDateTime((g.getTimestamp()))); 
			else
				timeText.setText("时间: 待定");
			
			// Statuses 4 and 5 show only the status line. Every other status hides the status line
			// and shows venue and time, so the labels set above for codes 0 to 3 are stored but
			// not visible.
			if(g.getStatus() == 4 || g.getStatus() == 5) {
				venueText.setVisibility(View.GONE);
				timeText.setVisibility(View.GONE);
				statusText.setVisibility(View.VISIBLE);
			} else {
				venueText.setVisibility(View.VISIBLE);
				timeText.setVisibility(View.VISIBLE);
				statusText.setVisibility(View.GONE);
			}
			
		}
	}

	@Override
	public void onResponse(Object resp) {
		// The response is cast to Game, and a null response takes the failure branch of bind.
		bind((Game)resp);
	}

	@Override
	public void cancel()
	{
		// Clears both images and all texts but leaves visibility as the last bind set it.
		homeLogo.loadImage(null, null, null);
		awayLogo.loadImage(null, null, null);
		homeName.setText("");
		awayName.setText("");
		statusText.setText("");
		venueText.setText("");
		timeText.setText("");
		super.cancel();
	}
}
