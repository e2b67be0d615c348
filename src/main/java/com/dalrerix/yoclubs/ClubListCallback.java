/*
 * Request callback that turns each club returned for a stored account-club record into a row of
 * the home screen's club section. onResponse adds the row, while deliver casts the data and passes
 * it to onData, which does nothing here. Adding a row clears and saves the record's newup flag
 * when set, and links the record to the row while it is unread. After the first row arrives, the
 * club section is rotated.
 */
package com.dalrerix.yoclubs;

import java.util.List;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Club;

class ClubListCallback extends CancellableTask {
	final com.dalrerix.yoclubs.data.AccountClub clubEntity;
	final List items;
	final MyHomeFragment fragment;

	ClubListCallback(MyHomeFragment fragment,
			com.dalrerix.yoclubs.data.AccountClub clubEntity, List items) {
		this.fragment = fragment;
		this.clubEntity = clubEntity;
		this.items = items;
	}

	public void onData(Club entity) {

	}

	@Override
	public void deliver(Object data) {
		onData((Club) data);
	}

	/**
	 * A null club adds nothing. The DAO update runs only when newup was true, so later rows for
	 * the same record cause no write.
	 */
	public void addItem(Club entity) {
		if (entity == null) {
			return;
		}
		SectionItem state = new SectionItem(fragment, entity);
		if (clubEntity.getNewup()) {
			clubEntity.setNewup(false);
			fragment.app.getDataStore().getAccountClubDao().update(clubEntity);
		}
		if (clubEntity.getNotRead()) {
			// The linked record is what GameItemClickListener-style click handlers use to clear
			// the unread flag later.
			state.unreadEntry = clubEntity;
		}
		items.add(state);
		if (items.size() == 1) {
			fragment.clubSection.rotate();
		}
	}

	@Override
	public void onResponse(Object data) {
		addItem((Club) data);
	}

}
