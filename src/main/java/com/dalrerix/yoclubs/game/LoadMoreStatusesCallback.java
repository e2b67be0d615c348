/*
 * Handles the reply to a request for the next page of statuses on GameDetailFragment. It shows a
 * toast on failure, appends a good page to statusEntries, takes the game from the reply when the
 * "game" key is present, and sets whether more can load, using R.string.empty_game or
 * R.string.no_more_game as the end message.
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
 * Handles a page of statuses for GameDetailFragment, which uses a page size of 10.
 */
class LoadMoreStatusesCallback implements ListResponseCallback {

    final GameDetailFragment fragment;

    LoadMoreStatusesCallback(GameDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    @Override
    public void onListResult(HttpError error, List list, Object object) {

        // An expired session is left to AccountManager, so the generic network toast is skipped
        // for it.
        if (error != null && !AccountManager.handleSessionExpired(fragment.getActivity(), error)) {
            Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
        }

        if (list == null) {
            Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
        }

        // On an error or a null list the held statuses stay as they were.
        if (error == null && list != null) {
            fragment.statusEntries.addAll(list);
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

        // a page shorter than 10 means there is nothing more to load
        if (list != null && list.size() < 10) {
            // For example, a page of 4 after 10 held statuses gives no_more_game, and an empty
            // page with none held gives empty_game. A null list falls through to setHasMore(true).
            if (fragment.statusEntries.size() == 0 && list.size() == 0) {
                fragment.setHasMore(false, R.string.empty_game);
            } else {
                fragment.setHasMore(false, R.string.no_more_game);
            }
        } else {
            fragment.setHasMore(true);
        }
        
        fragment.refreshViews();
    }

}
