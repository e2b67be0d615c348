/*
 * Loads one user profile and hands the task a User, or null on any failure. Each outcome of
 * onSuccess and onError calls task.onResponse exactly once, and onFinish does nothing, so the
 * task's own onFinish is not called from here.
 */
package com.dalrerix.yoclubs.model;

import android.util.Log;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserLoadCallback implements RequestCallback {

    final AccountManager accountManager;
    final CancellableTask task;

    UserLoadCallback(AccountManager accountManager, CancellableTask task) {
        this.accountManager = accountManager;
        this.task = task;
    }

    @Override
    public void onStart() {
        task.onStart();
    }

    @Override
    public void onError(Exception e) {
        Log.v("AccountMgr", "load user Fail");
        task.onResponse(null);
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            if (data == null) {
                task.onResponse(null);
            } else if (data.getInt("result") == 0) {
                User user = User.fromJson(accountManager.store, data.getJSONObject("user"));
                task.onResponse(user);
            } else {
                Log.v("AccountMgr", "laod user error" + data.getInt("result"));
                task.onResponse(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            task.onResponse(null);
        }
    }

    @Override
    public void onFinish() {
    }
}
