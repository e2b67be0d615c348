/*
 * Receives the club feed for MyClubsFragment. Errors go to the session-expiry handler, and only a
 * non-empty result refreshes the list from local storage.
 */
package com.dalrerix.yoclubs.club;

import android.util.Log;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class MyClubsLoadCallback implements ListResponseCallback {
	final MyClubsFragment fragment;
	MyClubsLoadCallback(MyClubsFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onListResult(HttpError error, List results,Object raw) {
		if(error != null) {
			AccountManager.handleSessionExpired(fragment.getActivity(), error);
		}
		// An error does not skip this check.
		if(results!=null&&results.size()!=0){
			fragment.refresh();
		}
		Log.v("MyClubsFragment", String.format("count is %d", fragment.adapter.getCount()));
	}
}
