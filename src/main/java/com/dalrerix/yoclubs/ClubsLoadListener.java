/*
 * Handles the club feed result started by MyHomeFragment.refreshAll: it shows an error toast
 * unless the error was an expired session, redraws the club section and notification bar when
 * clubs arrive, and marks slot 0 of the shared flags.
 */
package com.dalrerix.yoclubs;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class ClubsLoadListener implements ListResponseCallback {
	final MyHomeFragment fragment;
	final int[] loadFlags;

	ClubsLoadListener(MyHomeFragment fragment, int[] loadFlags) {
		this.fragment = fragment;
		this.loadFlags = loadFlags;
	}

	@Override
	public void onListResult(HttpError error, List list, Object tag) {
		if (error != null && !AccountManager.handleSessionExpired(this.fragment.getActivity(), error)) {
			Toast.makeText(fragment.getActivity(), "服务器错误：" + (error.getCode()), Toast.LENGTH_SHORT).show();
		}
		if (list != null && list.size() > 0) {
			this.fragment.refreshClubs();
			this.fragment.updateNotifications();
		}
		// Set even on an error or an empty result, so this load always counts as finished.
		this.loadFlags[0] = 1;
		if (this.loadFlags[0] == 1 && this.loadFlags[1] == 1 && this.loadFlags[2] == 1) {
			this.fragment.refreshLayout.setRefreshing(false);
		}
	}
}
