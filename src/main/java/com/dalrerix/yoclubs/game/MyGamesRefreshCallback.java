/*
 * Handles the newer-games response for MyGamesFragment. On error it lets AccountManager handle an
 * expired session; if the session was not expired, it shows a server-error toast. A non-empty list
 * redraws the fragment. After a forced refresh, the loading indicator is dismissed even when an
 * error occurred.
 */
package com.dalrerix.yoclubs.game;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class MyGamesRefreshCallback implements ListResponseCallback {
	
	final MyGamesFragment fragment;
	/**
	 * True only when MyGamesFragment.refresh sent the request, and false for the automatic request
	 * made in onResume.
	 */
	final boolean refresh;
	
	MyGamesRefreshCallback(MyGamesFragment fragment, boolean refresh)
	{
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onListResult(HttpError error, List list, Object extra) {
		boolean isSessionInvalidated = false;
		if(error != null) {
			isSessionInvalidated = AccountManager.handleSessionExpired(fragment.getActivity(), error);
			if(!isSessionInvalidated) {
				Toast.makeText(fragment.getActivity(), "服务器错误", Toast.LENGTH_SHORT).show(); 
			}
		}

		if(list != null && list.size() != 0) {
			fragment.refreshList();
		}

		if(refresh) {
			fragment.dismissLoading();
		}
	}
}
