/*
 * Opens the application detail screen when a row of the unread-notification list is tapped. It
 * reads the entry at the tapped position from the fragment's applications list and passes its
 * content as the "applid" extra.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dalrerix.yoclubs.data.AccountClubNotification;

class ClubApplicationClickListener implements
		OnItemClickListener {
	final ClubUnreadNotificationFragment fragment;
	ClubApplicationClickListener(ClubUnreadNotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes the fragment's list directly, so that list must hold the rows the
		// adapter shows, in the same order.
		AccountClubNotification n = (AccountClubNotification)fragment.applications.get(position);
    	Intent intent;
		intent = new Intent(fragment.getActivity(),ClubApplicationInfoActivity.class);
		intent.putExtra("applid", n.getContent());
		fragment.startActivity(intent);
	}
	
}
