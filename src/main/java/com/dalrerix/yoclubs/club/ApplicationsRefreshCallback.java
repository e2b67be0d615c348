/*
 * Handles a refresh result for the fragment's applications. Errors go to the session-expiry check
 * and then to a short toast, and every path ends by dismissing the loading indicator.
 */
package com.dalrerix.yoclubs.club;

import android.util.Log;
import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class ApplicationsRefreshCallback implements ListResponseCallback {
	
	final ClubApplicationsFragment fragment;

	ApplicationsRefreshCallback(ClubApplicationsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onListResult(HttpError error, List data, Object context) {
		
		if (error != null ) {
			AccountManager.handleSessionExpired(fragment.getActivity(), error);
		} 
		
		if (error == null && data != null) {
			// A short result (under 20) is put in front of the existing list, so older items are
			// kept; a full result replaces the list outright. A short result turns off further
			// loading only when the list was empty before the call.
			if (data.size() < 20) {
				Log.d("ClubApplFragment", "resuslt size " + String.valueOf(fragment.applications.size()));
				if (fragment.applications.size() == 0) {
					Log.d("ClubApplFragment", "resuslt size is 0");
					fragment.setHasMore(false, "全部加载完成,稍后可再尝试下拉更新");
				}
				fragment.applications.addAll(0, data);
			} else {
				fragment.applications.clear();
				fragment.applications.addAll(data);
				fragment.setHasMore(true);
			}
			
			
			fragment.dismissLoading();
			fragment.refreshList();
		} else {
			
			Toast.makeText(fragment.getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
			fragment.dismissLoading();
		}
		
	}

}
