/*
 * Holds the create screen's two club badges and names, and redraws them from the fragment's
 * hostClub and guestClub. Clicking the host picker area opens the club picker. refresh shows the
 * host's badge and name when one is chosen and blanks them otherwise, and shows the guest club on
 * every call.
 */
package com.dalrerix.yoclubs.game;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;

class GameCreateViews{
	
	final GameCreateFragment fragment;
	HttpImageView hostImage;
	HttpImageView guestImage;
	TextView hostName;
	TextView guestName;
	LinearLayout hostPickerLayout;
	LinearLayout hostClubLayout;
	public GameCreateViews(GameCreateFragment fragment, View view, Context context) {
		this.fragment = fragment;
		
		hostImage = (HttpImageView) view.findViewById(R.id.game_create_host_image);
		guestImage = (HttpImageView) view.findViewById(R.id.game_create_guest_image);
		hostName = (TextView) view.findViewById(R.id.game_create_host_name);
		guestName = (TextView) view.findViewById(R.id.game_create_guest_name);
		hostPickerLayout = (LinearLayout) view.findViewById(R.id.game_create_host_picker);
		hostClubLayout = (LinearLayout) view.findViewById(R.id.game_create_host_club);
		hostPickerLayout.setOnClickListener(new ClubPickerClickListener(this, fragment));
	}

	public void refresh() {
		ApplicationEx app = (ApplicationEx) fragment.getActivity().getApplication();
		if ( fragment.hostClub != null ) {
			hostImage.loadThumbnail(fragment.hostClub.getBadgeUrl(), app.getImageLoader());
			hostName.setText(fragment.hostClub.getName());
		} else {
			hostImage.loadImage(null, null, null);
			hostName.setText("");
		}
		// guestClub is dereferenced without a check; it is the club loaded in createContentView
		// from the fragment's "club" argument.
		guestImage.loadThumbnail(fragment.guestClub.getBadgeUrl(), app.getImageLoader());
		guestName.setText(fragment.guestClub.getName());
	}
}
