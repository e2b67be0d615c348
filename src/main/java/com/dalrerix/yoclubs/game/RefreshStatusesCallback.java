/*
 * Applies a refreshed status list to the game fragment, then reloads the game when the response
 * carries one, and ends every call by hiding the loading state and redrawing the views.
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

class RefreshStatusesCallback implements ListResponseCallback {

	
	final GameDetailFragment fragment;
	
	RefreshStatusesCallback(GameDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onListResult(HttpError error, List result, Object sender) {
		
		if (error != null) {
			if(!AccountManager.handleSessionExpired(fragment.getActivity(),error))
				Toast.makeText(fragment.getActivity(),
						"网络错误", Toast.LENGTH_LONG).show();
		}
		if (result == null) {
			Toast.makeText(fragment.getActivity(),
					"网络错误", Toast.LENGTH_LONG)
					.show();
		}

		if (error == null && result != null) {
			// Ten or more entries replace the whole list and keep paging on; fewer are put in
			// front of the existing entries. Example: 3 new with 20 shown gives 23 and the no-more
			// text, while 0 new with none shown gives the no-matching text.
			if (result.size() >= 10) {
				fragment.statusEntries.clear();
				fragment.statusEntries.addAll(result);
				fragment.setHasMore(true);
			} else {
				if (fragment.statusEntries.size() == 0 && result.size() == 0)
					fragment.setHasMore(false, R.string.no_matching);
				else
					fragment.setHasMore(false,R.string.nomore_matching);
				fragment.statusEntries.addAll(0, result);
			}
		}
		
		// parse the game if there is one
		try {
			JSONObject responseJson = (JSONObject)sender;
			// The game key is optional; without it the fragment keeps its current game object.
			if (responseJson.has("game")) {
				fragment.game = Game.load(fragment.repository, responseJson.getJSONObject("game"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		fragment.dismissLoading();
		fragment.refreshViews();
	}
}
