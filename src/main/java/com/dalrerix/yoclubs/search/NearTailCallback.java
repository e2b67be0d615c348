/*
 * Applies a tail page reply by appending the results to clubs and refreshing the adapter; a failed
 * or null reply leaves clubs alone but keeps load more on. Fewer than 20 results end paging.
 */
package com.dalrerix.yoclubs.search;

import android.util.Log;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

class NearTailCallback implements ListResponseCallback {

	final NearClubFragment fragment;
	
	NearTailCallback(NearClubFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onListResult(HttpError error, List result, Object sender) {
		if (error != null || result == null) {
			Log.v("ClubSearchFragment", "objs is null");
			fragment.setHasMore(true);
		} else {
			Log.v("ClubSearchFragment", "objs size = " + result.size());
			if (result.size() < 20) {
				fragment.setHasMore(false);
			} else {
				fragment.setHasMore(true);
			}

			fragment.clubs.addAll(result);
			fragment.refreshAdapter();
		}
	}

}
