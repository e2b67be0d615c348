/*
 * Handles the first page of likers. On success it replaces the fragment's list and records whether
 * more pages exist. On error it lets the session-expiry handler react, or shows a toast when that
 * handler does not.
 */
package com.dalrerix.yoclubs.common;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class FirstPageCallback implements ListResponseCallback {
    final LikesFragment fragment;

    FirstPageCallback(LikesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(HttpError error, List list, Object tag) {
        // On error nothing is cleared and the failure is shown.
        if (error == null) {
            fragment.likers.clear();
            fragment.likers.addAll(list);
            fragment.adapter.notifyDataSetChanged();

            // 20 matches the fragment's page size: a full page of 20 may have more after it, while
            // 7 means the end.
            if (list.size() < 20) {
                fragment.setHasMore(false, "全部加载完成");
            } else {
                fragment.setHasMore(true);
            }
        } else if (!AccountManager.handleSessionExpired(fragment.getActivity(), error)) {
            Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
        }
        // Runs on success and failure alike, so the loading indicator always stops.
        fragment.dismissLoading();
    }
}
