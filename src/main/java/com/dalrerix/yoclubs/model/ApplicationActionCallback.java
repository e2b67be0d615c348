/*
 * Handles the server reply to an approve or reject request on a club application. On success it
 * writes the matching status into the ClubApplication and then hands that application to the
 * caller's task.
 */
package com.dalrerix.yoclubs.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class ApplicationActionCallback extends ToastJsonCallback {

    final ApplicationActionHelper helper;
    final int action;
    final CancellableTask callback;

    ApplicationActionCallback(ApplicationActionHelper helper, Context context, ProgressDialog dialog,
                              int action, CancellableTask callback) {
        super(context, dialog);
        this.helper = helper;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JSONObject data) {
        // Action 0 sets status 1 (approved) and action 1 sets status 2 (rejected); any other
        // action leaves the status as it was, but the task is still called.
        if (this.action == 0) {
            this.helper.application.setStatus(1);
        } else if (1 == this.action) {
            this.helper.application.setStatus(2);
        }

        callback.onResponse(helper.application);
    }
}
