/*
 * Handles the logout reply by clearing the stored session and then passing the raw reply to the
 * caller with a null error.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;

import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.ProgressJsonCallback;

import org.json.JSONObject;

class LogoutRequest extends ProgressJsonCallback {

    final AccountManager owner;
    final ResponseCallback callback;

    LogoutRequest(AccountManager owner, Context context, String message,
                  ResponseCallback returnCallback, ResponseCallback callback) {
        super(context, message, returnCallback);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JSONObject data) {
        // The session is cleared before the caller runs, so the callback already sees no session.
        owner.clearSession();
        callback.onResponse(null, data);
    }
}
