/*
 * Handles the newer-trainings result started by MyHomeFragment.refreshAll: it shows an error toast
 * with the code unless the error was an expired session, rebuilds the training section when
 * trainings arrive, and marks slot 1 of the shared flags.
 */
package com.dalrerix.yoclubs;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class TrainingsLoadListener implements ListResponseCallback {
	final MyHomeFragment fragment;
	final int[] loadFlags;

	TrainingsLoadListener(MyHomeFragment fragment, int[] loadFlags) {
		this.fragment = fragment;
		this.loadFlags = loadFlags;
	}

	@Override
	public void onListResult(HttpError error, List list, Object t) {
		if (error != null && !AccountManager.handleSessionExpired(this.fragment.getActivity(), error)) {
			Toast.makeText(this.fragment.getActivity(), "服务器错误：" + (error.getCode()), Toast.LENGTH_SHORT).show();
		}
		if (list != null && list.size() != 0) {
			this.fragment.refreshTrainings();
		}
		// Set regardless of error, so this load always counts toward stopping the refresh
		// indicator.
		this.loadFlags[1] = 1;
		if (this.loadFlags[0] == 1 && this.loadFlags[1] == 1 && this.loadFlags[2] == 1) {
			this.fragment.refreshLayout.setRefreshing(false);
		}
	}
}
