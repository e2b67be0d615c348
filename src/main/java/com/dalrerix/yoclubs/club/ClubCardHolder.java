/*
 * Card-row holder that also serves as the load callback for one club. deliver fills the brief form
 * (name, badge and sport icon), and onResponse fills the full form, which adds the intro and
 * member count. A null club shows a fixed label and clears the badge. findViews must run before
 * either bind method.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.SportType;

public class ClubCardHolder extends CancellableTask {
	
	private HttpImageRequest imageLoader;
	
	private TextView nameView;
	
	private TextView infoView;
	
	private TextView countView;
	
	
	
	
	
	private HttpImageView logo;
	private ImageView categoryIcon;

	public ClubCardHolder(HttpImageRequest loader) {
		this.imageLoader = loader;
	}
	
	public void findViews(View root) {
		nameView = (TextView) root.findViewById(R.id.club_name);
		
		infoView = (TextView) root.findViewById(R.id.club_intro);
		
		logo = (HttpImageView) root.findViewById(R.id.club_image);
		
		countView = (TextView) root.findViewById(R.id.club_count);
		
		categoryIcon = (ImageView) root.findViewById(R.id.icon);
		
	}
	
	public void bindBrief(Club item) {
		if (item != null) {
			nameView.setText(item.getName());
			logo.loadImage(item.getBadgeUrl(), "thumbnail", imageLoader);
			// Layouts without an R.id.icon view leave categoryIcon null, so it is skipped.
			if (categoryIcon != null) {
				categoryIcon.setImageResource(SportType.iconOf(item.getSportText()));
			}
		} else {
			// In the brief form only the name and badge are reset, so the intro and count keep
			// whatever they showed before.
			nameView.setText("已解散");
			logo.loadImage(null, null, null);
		}
	}
	
	public void bindFull(Club item) {
		if (item != null) {
			nameView.setText(item.getName());
			infoView.setText(item.getIntro());
			countView.setText(item.getMemberCount());
			logo.loadImage(item.getBadgeUrl(), "thumbnail", imageLoader);
			if (categoryIcon != null) {
				categoryIcon.setImageResource(SportType.iconOf(item.getSportText()));
			}
		} else {
			nameView.setText("已解散");
			infoView.setText("");
			countView.setText("0/0");
			logo.loadImage(null, null, null);
		}
	}


	@Override
	public void deliver(Object responseData) {
		bindBrief((Club)responseData);
		
	}

	@Override
	public void onResponse(Object responseData) {
		bindFull((Club)responseData);
	}
	
}
