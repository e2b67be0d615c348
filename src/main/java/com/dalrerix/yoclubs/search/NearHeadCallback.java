/*
 * Applies a head page reply: a failure keeps load more on, while a result replaces clubs and keeps
 * load more on only for a full page of 20. Loading is dismissed in every case.
 */
package com.dalrerix.yoclubs.search;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

class NearHeadCallback implements ListResponseCallback {

	final NearClubFragment fragment;
	
	NearHeadCallback(NearClubFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onListResult(HttpError error, List result, Object sender) {
		if (error != null || result == null) {
			fragment.dismissLoading();
			fragment.setHasMore(true);
		} else {
			if (result.size() < 20) {
				fragment.dismissLoading();
				fragment.setHasMore(false);
			} else {
				fragment.dismissLoading();
				fragment.setHasMore(true);
			}		

			fragment.clubs = result;
			fragment.refreshAdapter();
		}
	}

}
