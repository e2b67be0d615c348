package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.data.AccountClub;
import com.dalrerix.yoclubs.model.Club;

/**
 * Opens the first club in the section, reading the list at click time rather than at bind time.
 */
class ClubItemClickListener implements View.OnClickListener {
	final ClubSectionHolder holder;

	ClubItemClickListener(ClubSectionHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (this.holder.items.size() != 0) {
			SectionItem item = (SectionItem) this.holder.items.get(0);
			// unreadEntry is set only for unread entries. Opening one clears the flag and saves that
			// entry in the local club store.
			if (item.unreadEntry != null) {
				AccountClub subscriber = (AccountClub) item.unreadEntry;
				if (subscriber.getNotRead()) {
					subscriber.setNotRead(false);
					this.holder.fragment.app.getDataStore().getAccountClubDao().update(subscriber);
				}
			}
			Club club = (Club) item.data;
			Intent intent = new Intent(this.holder.fragment.getActivity(), ClubInfoActivity.class);
			intent.putExtra("club", club.getClubId());
			this.holder.fragment.startActivity(intent);
		}
	}
}
