/*
 * Handles the reply to a request for the next page of comments on GameDetailFragment. It reports
 * failures, appends a good page to the fragment's comment list, takes the game from the reply when
 * one is included, and updates the has-more state before redrawing.
 */
package com.dalrerix.yoclubs.game;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Game;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends the next page of entries. The page size is 20, matching RefreshCommentsCallback.
 */
class LoadMoreCommentsCallback implements ListResponseCallback {
	
	final GameDetailFragment fragment;

	LoadMoreCommentsCallback(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onListResult(HttpError error, List list, Object object) {
		
    	// An error that the account manager handles as an expired session shows no network toast.
    	if(error != null && !AccountManager.handleSessionExpired(fragment.getActivity(), error)){
    		Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
    	}
    	
    	if(list == null){
    		Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
    	}

		// Entries are appended only when there is no error and the list is present.
		if (error == null && list != null) {
			fragment.commentEntries.addAll(list);
		}

		try {
			// A JSONException while reading the game is printed, and the previous game is kept.
			JSONObject json = (JSONObject) object;
			if (json.has("game")) {
				fragment.game = Game.load(fragment.repository, json.getJSONObject("game"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// a page shorter than 20 means there is nothing more to load
		if (list != null && list.size() < 20) {
			// For example, a page of 7 after 40 held entries sets no_more_status, and an empty
			// page with nothing held sets empty_status. A null list goes to the has-more branch.
			if (fragment.commentEntries.size() == 0 && list.size() == 0) {
				fragment.setHasMore(false, R.string.empty_status);
			} else {
				fragment.setHasMore(false, R.string.no_more_status);
			}
		} else {
			fragment.setHasMore(true);
		}

		// 对于获取更多来说，无需整体刷新
        fragment.refreshViews();
	}

}
