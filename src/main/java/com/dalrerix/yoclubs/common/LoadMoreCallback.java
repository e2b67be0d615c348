/*
 * Appends another page of likers to the fragment's list and records whether more remain; a page
 * with fewer than 20 items marks the end.
 */
package com.dalrerix.yoclubs.common;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

class LoadMoreCallback implements ListResponseCallback {
    final LikesFragment fragment;

    LoadMoreCallback(LikesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(HttpError error, List list, Object tag) {
        // On error, the list and the has-more state are left unchanged.
        if (error == null) {
            fragment.likers.addAll(list);

            if (list.size() < 20) {
                fragment.setHasMore(false, "全部加载完成");
            } else {
                fragment.setHasMore(true);
            }
        }
    }
}
