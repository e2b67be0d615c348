package com.dalrerix.yoclubs.game;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;

/**
 * Caches the logo, title and subtitle views of a header row in the players list.
 */
class MatchHeaderHolder {
	final GamePlayersAdapter adapter;
	
	HttpImageView logo;
	TextView title;
	TextView subtitle;

	public MatchHeaderHolder(GamePlayersAdapter adapter, Context context, final View view) {
		this.adapter = adapter;

		logo = (HttpImageView) view.findViewById(R.id.img_logo);
		title = (TextView) view.findViewById(R.id.txt_title);
		subtitle = (TextView) view.findViewById(R.id.txt_subtitle);
	}
}
