package com.dalrerix.yoclubs.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;

/**
 * Views of one search result row; SearchClubAdapter looks them up once and keeps the holder in
 * the row's tag.
 */
class ClubViewHolder {
	final SearchClubAdapter adapter;
	HttpImageView avatar;
	TextView name;
	TextView members;
	TextView distance;
	TextView intro;
	ImageView icon;

	ClubViewHolder(SearchClubAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Clears what a recycled row shows and cancels its pending image.
	 */
	void reset() {
		avatar.loadThumbnail(null, null);
		name.setText("");
		members.setText("");
		intro.setText("");
		distance.setText("");
		distance.setVisibility(View.GONE);
	}
}
