package com.dalrerix.yoclubs.model;

import android.content.Context;

import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.ProgressJsonCallback;

import org.json.JSONObject;

/**
 * Whatever the response holds, the current session is cleared before the caller is told. The
 * response body is passed through untouched.
 */
class RefreshRequest extends ProgressJsonCallback {

    final AccountManager owner;
    final ResponseCallback callback;

    RefreshRequest(AccountManager owner, Context context, String requestUrl,
                   ResponseCallback returnCallback, ResponseCallback callback) {
        super(context, requestUrl, returnCallback);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleResponse(JSONObject data) {
        owner.clearSession();
        callback.onResponse(null, data);
    }
}
