/*
 * Handles a successful login reply: it reads the user and session key, starts a new AccountSession
 * for them, saves it and then notifies the caller.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;
import android.util.Log;

import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.ProgressJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRequest extends ProgressJsonCallback {

    final AccountManager owner;
    final ResponseCallback callback;

    LoginRequest(AccountManager owner, Context context, String message,
                 ResponseCallback returnCallback, ResponseCallback callback) {
        super(context, message, returnCallback);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JSONObject data) throws JSONException {
        // the session key is left out of the log
        Log.v("AccountMgr", String.valueOf(data.opt("user")));
        // getJSONObject and getString throw JSONException when "user" or "skey" is missing, so no
        // session is made from a partial reply.
        User user = User.fromJson(owner.store, data.getJSONObject("user"));
        String token = data.getString("skey");

        if (user == null) {
            throw new JSONException("nullUserException");
        }
        if (token == null) {
            throw new JSONException("nullSkeyException");
        }

        // The session is assigned before saveSession so that the new session is the one saved. The
        // caller hears of it only afterwards, with a null error and the raw reply.
        owner.session = new AccountSession(owner, token, user);
        owner.saveSession();

        callback.onResponse(null, data);
    }
}
