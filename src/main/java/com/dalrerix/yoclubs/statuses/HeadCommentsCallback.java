/*
 * Handles the first page of comments fetched for a status detail screen and merges it into the
 * fragment's shared comment and liker lists. The response may also carry a fresh copy of the
 * status and its likers, which replace what the fragment holds. After a handled result the list
 * adapter is told to redraw and the loading indicator is dismissed, on success and on failure
 * alike.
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

class HeadCommentsCallback implements ListResponseCallback {
    final StatusDetailFragment fragment;

    HeadCommentsCallback(StatusDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(HttpError e, List list, Object pagination) {
        // When the session-expiry handler returns true for an error, this branch still runs: the
        // comment list is left unchanged, but the status and likers in the response are still
        // read.
        if (e == null || AccountManager.handleSessionExpired(this.fragment.getActivity(), e)) {
            if (list == null) {
                Toast.makeText(this.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
            }
            if(e == null && list != null ) {
                // A full page replaces the comments, a shorter one is prepended to them.
                if (list.size() >= 20) {
                    this.fragment.comments.clear();
                    this.fragment.comments.addAll(list);
                    this.fragment.setHasMore(true);
                } else {
                    // An end marker is set only when no comments are held yet. An empty page shows
                    // the empty-topic text if the fragment is attached; a page of, say, 5 sets the
                    // end-of-comments text and the 5 are prepended.
                    if (this.fragment.comments.size() == 0) {
                        if (list.size() == 0) {
                            if(fragment.isAdded()) {
                                this.fragment.setHasMore(false, R.string.topic_empty);
                            }
                        } else {
                            this.fragment.setHasMore(false, R.string.comments_empty);
                        }
                    }
                    this.fragment.comments.addAll(0, list);
                }
            }
            try {
                // The pagination object is expected to be the raw JSON response, and the status
                // and likes keys are read from it.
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
            this.fragment.dismissLoading();
        } else {
            Toast.makeText(this.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
            this.fragment.dismissLoading();
        }
    }
}
