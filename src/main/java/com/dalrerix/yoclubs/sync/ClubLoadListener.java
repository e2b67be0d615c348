package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Sits between the event load and the caller. It saves notifications and decides whether the club
 * list must be refreshed before reporting back.
 */
class ClubLoadListener implements ListResponseCallback {

	final ClubHomeSync owner;
	final ListResponseCallback listener;

	ClubLoadListener(ClubHomeSync sync, ListResponseCallback listener) {
		this.owner = sync;
		this.listener = listener;
	}

	@Override
	public void onListResult(HttpError err, List items, Object addition) {
		if (err != null) {
			listener.onListResult(err, items, addition);
			
		} else if (items == null) {
			// A null list with no error is passed on as null with no further work.
			listener.onListResult(null, null, addition);
			
		} else {
			ChangeSet changes = null; 
			if (items.size() > 0) {
				List notifies = new ArrayList();
				changes = owner.diffEvents(items, notifies);

				if (notifies.size() > 0) {
					owner.saveNotifications(notifies);
				}
			} 

			// A full page of 100 or more events, or a join request still in flight, triggers a
			// club refresh. Persisting then happens inside JoinedClubsCallback instead of here.
			if ((items.size() >= 100) || owner.clubsPending) {
				owner.requestClubs(items, addition, changes, listener);

			} else {
				// changes may be null here when items is empty.
				owner.persistChanges(changes, true);

				listener.onListResult(null, items, addition);
				owner.syncAccount();
			}
		}
	} 

}
