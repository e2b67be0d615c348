/*
 * Handles the newer-games result started by MyHomeFragment.refreshAll: it shows an error toast
 * unless the error was an expired session, rebuilds the game section when games arrive, and marks
 * slot 2 of the shared flags.
 */
package com.dalrerix.yoclubs;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class GamesLoadListener implements ListResponseCallback {
	final MyHomeFragment fragment;
	final int[] loadFlags;

	GamesLoadListener(MyHomeFragment fragment, int[] loadFlags) {
		this.fragment = fragment;
		this.loadFlags = loadFlags;
	}

	@Override
	public void onListResult(HttpError error, List list, Object t) {
		if (error != null && !AccountManager.handleSessionExpired(this.fragment.getActivity(), error)) {
			Toast.makeText(this.fragment.getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
		}
		if (list != null && list.size() != 0) {
			this.fragment.refreshGames();
		}
		this.loadFlags[2] = 1;
		// Whichever of the three listeners finishes last stops the refresh indicator.
		if (this.loadFlags[0] == 1 && this.loadFlags[1] == 1 && this.loadFlags[2] == 1) {
			this.fragment.refreshLayout.setRefreshing(false);
		}
	}
}
