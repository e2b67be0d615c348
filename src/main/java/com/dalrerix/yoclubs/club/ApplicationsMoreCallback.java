/*
 * Appends the next page of applications to the fragment's list. An error is first handed to the
 * session-expiry check and then reported with a long toast. A null list with no error gets the
 * same toast.
 */
package com.dalrerix.yoclubs.club;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class ApplicationsMoreCallback implements ListResponseCallback {
	
	final ClubApplicationsFragment fragment;

	ApplicationsMoreCallback(ClubApplicationsFragment fragment) {
		this.fragment = fragment;  
	}
	@Override
	public void onListResult(HttpError error, List data, Object context) {
		
		if (error != null ) {
			AccountManager.handleSessionExpired(fragment.getActivity(), error);
		} 
		
		if (error == null && data != null) {
			
			// A result shorter than 20 items, say 12, is taken as the last page and turns off
			// further loading. Exactly 20 or more keeps it on.
			if (data.size() < 20) {
				fragment.setHasMore(false, "全部加载完成,稍后可再尝试下拉更新");
			} else {
				fragment.setHasMore(true);
			}
			
			
			fragment.applications.addAll(data);
			// Unlike the error path, success here does not call dismissLoading.
			fragment.refreshList();
		} else {
			
			Toast.makeText(fragment.getActivity(), "服务器错误", Toast.LENGTH_LONG).show();
			fragment.dismissLoading();
		}
		
	}

}
