/*
 * Handles each later page of comments for the status detail screen and appends it to the
 * fragment's comment list. Like the head callback, it also takes a fresh status and likers from
 * the response and redraws the list. It does so even after an error, and it leaves the loading
 * indicator alone.
 */
package com.dalrerix.yoclubs.statuses;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.Liker;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Status;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class TailCommentsCallback implements ListResponseCallback {
    final StatusDetailFragment fragment;

    TailCommentsCallback(StatusDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(HttpError e, List list, Object pagination) {
        // An error that the session-expiry handler takes care of shows no toast here; a null list
        // shows one regardless.
        if (e != null && !AccountManager.handleSessionExpired(this.fragment.getActivity(), e)) {
            Toast.makeText(this.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
        }
        if (list == null) {
            Toast.makeText(this.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
        }
        if(e == null && list != null) {
            this.fragment.comments.addAll(list);
        }
        try {
            JSONObject jsonResult = (JSONObject) pagination;
            if (jsonResult.has("status")) {
                this.fragment.status = Status.fromJson(this.fragment.repository, jsonResult.getJSONObject("status"));
            }
            if (jsonResult.has("likes")) {
                List likers = Liker.listFromJson(this.fragment.repository, jsonResult.getJSONArray("likes"));
                this.fragment.likers.clear();
                this.fragment.likers.addAll(likers);
                // The likers strip follows its own adapter, not the list's.
                this.fragment.adapter.likersAdapter.notifyDataSetChanged();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        this.fragment.adapter.notifyDataSetChanged();
        // A short page ends paging. A page of 8 ends it with the end-of-comments text, and an
        // empty page with no comments held shows the empty-topic text. A null list or a full page
        // of 20 keeps paging on.
        if (list != null && list.size() < 20) {
            if (this.fragment.comments.size() == 0) {
                this.fragment.setHasMore(false, R.string.topic_empty);
            } else {
                this.fragment.setHasMore(false, R.string.comments_empty);
            }
        } else {
            this.fragment.setHasMore(true);
        }
    }
}
