/*
 * Opens the application detail screen for a tapped row of ClubNotificationFragment. It takes the
 * notification at the same position in the fragment's notifications list and passes its content as
 * the "applid" extra.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dalrerix.yoclubs.data.AccountClubNotification;

class ClubNotificationClickListener implements
		OnItemClickListener {
	final ClubNotificationFragment fragment;
	ClubNotificationClickListener(ClubNotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AccountClubNotification n = (AccountClubNotification)fragment.notifications.get(position);
    	
    	Intent intent;
		intent = new Intent(fragment.getActivity(),ClubApplicationInfoActivity.class);
		intent.putExtra("applid", n.getContent());
		fragment.startActivity(intent);
	}
	
}
