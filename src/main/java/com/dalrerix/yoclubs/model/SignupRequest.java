/*
 * Handles a successful signup reply the same way as a login reply: the returned user and session
 * key become a new AccountSession, which is saved before the caller hears of it.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;
import android.util.Log;

import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.ProgressJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SignupRequest extends ProgressJsonCallback {

    final AccountManager owner;
    final ResponseCallback callback;

    SignupRequest(AccountManager owner, Context context, String message,
                  ResponseCallback returnCallback, ResponseCallback callback) {
        super(context, message, returnCallback);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JSONObject data) throws JSONException {
        // the session key is left out of the log
        Log.v("AccountMgr", String.valueOf(data.opt("user")));
        // A missing "user" or "skey" makes the read throw JSONException and leaves the current
        // session unchanged.
        User user = User.fromJson(owner.store, data.getJSONObject("user"));
        String token = data.getString("skey");

        if (user == null) {
            throw new JSONException("nullUserException");
        }
        if (token == null) {
            throw new JSONException("nullSkeyException");
        }

        owner.session = new AccountSession(owner, token, user);
        owner.saveSession();

        // Called with a null error and the raw reply, only after the session is saved.
        callback.onResponse(null, data);
    }
}
