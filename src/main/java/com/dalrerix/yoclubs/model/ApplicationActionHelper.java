/*
 * Sends an approve or reject request for one club application to the server, with a progress
 * dialog created for it. The reply goes to ApplicationActionCallback, which updates the
 * application and notifies the caller.
 */
package com.dalrerix.yoclubs.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.ApplicationEx;

class ApplicationActionHelper {

    final ClubApplication application;
    private ProgressDialog dialog;
    private Context context;

    public ApplicationActionHelper(ClubApplication application, Context context) {
        this.application = application;
        this.context = context;
        this.dialog = new ProgressDialog(context);
        this.dialog.setMessage("Requesting...");
    }

    public void send(int action, CancellableTask callback) {
        ApplicationEx app = (ApplicationEx) this.context.getApplicationContext();

        String reqUrl;
        // Action 0 approves and every other value rejects. For example, club "c1", application
        // "a9" and action 0 give "/club/c1/application/a9/approve".
        if (action == 0) {
            reqUrl = "/club/" + this.application.club.getClubId() +
                    "/application/" + this.application.getKey() + "/approve";
        } else {
            reqUrl = "/club/" + this.application.club.getClubId() +
                    "/application/" + this.application.getKey() + "/reject";
        }

        // Posted with no body, and the dialog made in the constructor is passed to the callback.
        app.getServiceManager().postJson(reqUrl, null,
                new ApplicationActionCallback(this, context, dialog, action, callback));
    }
}
