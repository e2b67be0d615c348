/*
 * Holds the badge image and name views at the top of the create-training screen and fills them
 * from the fragment's club.
 */
package com.dalrerix.yoclubs.training;

import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;

class ClubHeaderHolder {
	final TrainingCreateFragment fragment;

	HttpImageView avatar;
	TextView nameView;

	public ClubHeaderHolder(TrainingCreateFragment fragment, View root) {
		this.fragment = fragment;
		avatar = (HttpImageView) root.findViewById(R.id.image);
		nameView = (TextView) root.findViewById(R.id.clubname);
	}

	/**
	 * Reads fragment.club and fragment.app, so it can only run after createContentView has set
	 * both.
	 */
	public void updateHeader() {
		avatar.loadThumbnail(fragment.club.getBadgeUrl(), fragment.app.getImageLoader());
		nameView.setText(fragment.club.getName());
	}
}
