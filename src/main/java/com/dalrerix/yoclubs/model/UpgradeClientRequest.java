/*
 * Handles the reply to a client upgrade check. A reply carrying both a user and a session key logs
 * that user in; any other reply is reported to the caller as an error.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.ProgressJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UpgradeClientRequest extends ProgressJsonCallback {

    final AccountManager owner;
    final ResponseCallback callback;

    UpgradeClientRequest(AccountManager owner, Context context, String message,
                         ResponseCallback returnCallback, ResponseCallback callback) {
        super(context, message, returnCallback);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JSONObject data) throws JSONException {
        // Both keys must be present; if either one is missing, no session is made.
        if (data.has("user") && data.has("skey")) {
            User user = User.fromJson(owner.store, data.getJSONObject("user"));
            String token = data.getString("skey");
            owner.session = new AccountSession(owner, token, user);
            owner.saveSession();

            callback.onResponse(null, data);
        } else {
            // The error carries status 200 and a message asking the user to upgrade the client.
            callback.onResponse(new HttpError("请升级客户端", 200), null);
        }
    }
}
