/*
 * Holds the page, the extra value and the ChangeSet from a club timeline load until the
 * joined-club list arrives. onStart marks the refresh as pending. onSuccess checks the result
 * code, rebuilds the account's "join" memberships from the clubs array, persists the held changes,
 * prunes notifications, and then calls the listener and syncAccount. Every error or success path
 * ends in the listener.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.RequestCallback;
import com.dalrerix.yoclubs.data.AccountClubDao;
import com.dalrerix.yoclubs.data.AccountClubNotificationDao;
import com.dalrerix.yoclubs.data.DaoSession;
import com.dalrerix.yoclubs.model.Club;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JoinedClubsCallback implements RequestCallback {

	final ClubHomeSync owner;
	final List items;
	final ListResponseCallback listener;
	final Object extra;
	final ChangeSet changes;

	JoinedClubsCallback(ClubHomeSync sync, ListResponseCallback listener, List items,
			Object extra, ChangeSet changes) {
		this.owner = sync;
		this.listener = listener;
		this.items = items;
		this.extra = extra;
		this.changes = changes;

	}

	@Override
	public void onStart() {
		// Set before the request runs. While it is true, ClubLoadListener routes every page
		// through requestClubs instead of persisting directly.
		owner.clubsPending = true;
	}

	@Override
	public void onError(Exception e) {
		HttpError err = new HttpError(e.getMessage(), e);
		// Passes the original extra, whereas onSuccess passes the response JSON as the listener's
		// third argument.
		listener.onListResult(err, items, extra);
	}

	@Override
	public void onSuccess(JSONObject response) {
		HttpError error = null;
		
		try {
			if (response == null) {
				// A null response gives code -2 and a missing result field gives -3. A nonzero
				// result is reported with its own value.
				error = new HttpError("server null return", -2);
				
			} else if (!response.has("result")) {
				error = new HttpError(response.toString(), -3);
				
			} else if (response.getInt("result") != 0) {
				int errorint = response.getInt("result");
				error = new HttpError(String.format("server error: %d", errorint), errorint);
			
			} else {
				List contentValues = new ArrayList();
				
				JSONArray jarray = response.getJSONArray("clubs");
				for (int i = 0; i < jarray.length(); ++i) {
					JSONObject jobj = jarray.getJSONObject(i);
					
					// Entries that Club.fromJson rejects with null are skipped, so one bad club does
					// not fail the whole list.
					Club club = Club.fromJson(owner.app.getModelStore(), jobj);
					if (club != null) {
						owner.fillMembership(null, club, "join", contentValues);
					}
				}

				DaoSession session = owner.app.getDataStore();
				AccountClubDao sac = session.getAccountClubDao();
				de.greenrobot.dao.query.QueryBuilder cbuilder = sac.queryBuilder();

				cbuilder.where(cbuilder.and(AccountClubDao.Properties.UserId.eq(owner.userId), 
						AccountClubDao.Properties.Type.eq("join")));
				List sacs = cbuilder.list();
				// Old join rows are deleted before the insert, so clubs missing from this list
				// drop out. An empty clubs array leaves the user with no join rows.
				if (sacs.size() > 0) {
					sac.deleteInTx(sacs);
				}
				
				sac.insertOrReplaceInTx(contentValues);
				// changes is null when the page had no items. It is persisted only after the
				// memberships are replaced.
				owner.persistChanges(changes, false);

				AccountClubNotificationDao sacnd = session.getAccountClubNotificationDao();
				de.greenrobot.dao.query.QueryBuilder sacnb = sacnd.queryBuilder();


				// Drops this user's notifications whose TimeId matches the condition built from
				// owner.maxId.
				sacnb.where(sacnb.and(
						AccountClubNotificationDao.Properties.UserId.eq(owner.userId), 
						AccountClubNotificationDao.Properties.TimeId.notEq(owner.maxId)));

				sacnd.deleteInTx(sacnb.list());

				listener.onListResult(null, items, response);
				
				// Cleared only here, so any error above leaves it set and the next load goes
				// through requestClubs again.
				owner.clubsPending = false;
				owner.syncAccount();
				return;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			error = new HttpError(e.getMessage(), e);
		}
		listener.onListResult(error, items, response);
		owner.syncAccount();
	}

	@Override
	public void onFinish() {
	}


}
