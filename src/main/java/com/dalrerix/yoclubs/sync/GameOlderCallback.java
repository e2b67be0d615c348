/*
 * Merges a page of older game events into the stored rows without clearing them. It then tells the
 * listener and saves the cursors.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

class GameOlderCallback implements ListResponseCallback {
	final GameFeed owner;
	final ListResponseCallback listener;

	GameOlderCallback(GameFeed owner, ListResponseCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onListResult(HttpError err, List items, Object addition) {

		// A failed request reaches the listener as a null error with null items.
		if (err != null) {
			listener.onListResult(null, null, addition);

		} else if (items.size() == 0) {
			listener.onListResult(null, items, addition);

		} else {
			ChangeSet cmap = owner.toItemMap(items);
			owner.mergeGames(cmap);

			listener.onListResult(null, items, addition);
			owner.syncAccountFields();
		}

	}

}
