/*
 * Persists a page of newer game events after NewerCallback has moved the cursors. Errors and empty
 * pages go straight to the listener. Otherwise the page is written, the listener is told, and
 * syncAccountFields saves the cursors.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.data.AccountGameDao;

import java.util.List;

class GameLoadCallback implements ListResponseCallback {
	final GameFeed owner;
	final ListResponseCallback listener;
	final int pageSize;

	GameLoadCallback(GameFeed owner, ListResponseCallback listener, int pageSize) {
		this.owner = owner;
		this.listener = listener;
		this.pageSize = pageSize;
	}

	@Override
	public void onListResult(HttpError err, List items, Object addition) {
		if (err != null) {
			listener.onListResult(err, items, addition);
			
		} else {	
			ChangeSet cmap = null;
			if ((items != null) && (items.size() > 0)) {
				cmap = owner.toItemMap(items);
			}

			if (cmap == null) {
				listener.onListResult(null, items, addition);

			} else {
				// A full page, such as 20 items for pageSize 20, replaces all stored rows for the
				// account. A shorter page is merged row by row.
				if  (items.size() >= pageSize) {


					AccountGameDao sta = owner.app.getDataStore().getAccountGameDao();
					de.greenrobot.dao.query.QueryBuilder ptb = sta.queryBuilder();

					ptb.where(AccountGameDao.Properties.UserId.eq(owner.accountId));
					List all = ptb.list();
					if (all.size() > 0) {
						sta.deleteInTx(all);
					}

					owner.saveAll(cmap);
				} else {
					owner.mergeGames(cmap);

				}

				listener.onListResult(null, items, addition);
				owner.syncAccountFields();
			}
		}

	}

}
