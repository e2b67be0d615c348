/*
 * Handles the reply to a comment refresh on GameDetailFragment. Failures are reported, a good page
 * is merged into the comment list, the game is taken from the reply when present, and the views
 * are redrawn.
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

class RefreshCommentsCallback implements ListResponseCallback {
	
	final GameDetailFragment fragment;

	RefreshCommentsCallback(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onListResult(HttpError error, List list, Object object) {
		
    	if(error != null && !AccountManager.handleSessionExpired(fragment.getActivity(), error)){
    		Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
    	}
    	
    	if(list == null){
    		Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
    	}

		// On an error or a null list both the entries and the has-more state stay unchanged.
		if (error == null && list != null) {
			// a full page replaces the list, a shorter one is prepended
			if (list.size() >= 20) {
				// A page of 20 or more drops every held entry, so pages loaded earlier must be
				// fetched again.
				fragment.commentEntries.clear();
				fragment.commentEntries.addAll(list);
				fragment.setHasMore(true);
			} else {
				// The check runs before the new entries are added. For example, 5 new comments
				// ahead of 30 held gives no_more_status and 35 entries with the new ones first,
				// while 0 new with 0 held gives empty_status.
				if (fragment.commentEntries.size() == 0 && list.size() == 0) {
					// 所有列表为空
					fragment.setHasMore(false, R.string.empty_status);
				} else {
					fragment.setHasMore(false, R.string.no_more_status);
				}
				fragment.commentEntries.addAll(0, list);
			}
			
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

		// The views are refreshed because the game object may have changed above.
        fragment.refreshViews();
	}

}
