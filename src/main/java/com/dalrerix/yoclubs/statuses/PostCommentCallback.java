/*
 * Handles the progress dialog and the follow-up work of posting a comment on a status: the dialog
 * is shown in onStart and dismissed in onFinish.
 */
package com.dalrerix.yoclubs.statuses;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dalrerix.http.RequestCallback;

import org.json.JSONObject;

class PostCommentCallback implements RequestCallback {
    final StatusDetailFragment fragment;
    final ProgressDialog dialog;

    PostCommentCallback(StatusDetailFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        this.dialog.show();
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(this.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(JSONObject result) {
        // On success the input is cleared and the first page of comments is fetched again, so
        // HeadCommentsCallback merges in the new comment.
        this.fragment.clearInput();
        this.fragment.refreshHead();
    }

    @Override
    public void onFinish() {
        this.dialog.dismiss();
    }
}
