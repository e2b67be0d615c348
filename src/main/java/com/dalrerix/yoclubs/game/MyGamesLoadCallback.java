/*
 * Handles a page of older games requested by MyGamesFragment.loadMore. A page shorter than the 50
 * requested ends paging with a completion message. A non-empty page redraws the list. Errors go to
 * the session-expiry handler, and the paging and redraw checks still run afterwards.
 */
package com.dalrerix.yoclubs.game;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class MyGamesLoadCallback implements ListResponseCallback {

	final MyGamesFragment fragment;

	MyGamesLoadCallback(MyGamesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onListResult(HttpError error, List list, Object extra) {
		if(error != null) {
			AccountManager.handleSessionExpired(fragment.getActivity(), error);
		}

		// A null list, as on an error, keeps hasMore true so the next loadMore tries again.
		if(list != null && list.size() < 50) {
			fragment.setHasMore(false, "比赛全部加载完成");
		}
		else {
			fragment.setHasMore(true);
		}

		if(list != null && list.size() != 0) {
			fragment.refreshList();
		}
	}
}
