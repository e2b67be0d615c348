/*
 * Collects the result of loading one club application and reports it when the request finishes.
 * onSuccess only stores the parsed application; onFinish then passes it to the task and calls the
 * task's own onFinish. A value set in onSuccess therefore reaches the task only if onSuccess runs
 * before onFinish.
 */
package com.dalrerix.yoclubs.model;

import android.util.Log;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ClubApplicationLoadCallback implements RequestCallback {

    final AccountManager owner;
    final CancellableTask callback;
    final ModelStore store;

    private ClubApplication application;

    ClubApplicationLoadCallback(AccountManager owner, CancellableTask callback, ModelStore store) {
        this.owner = owner;
        this.callback = callback;
        this.store = store;
        this.application = null;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            if (data == null) {
                application = null;
            } else if (data.getInt("result") == 0) {
                application = ClubApplication.fromJson(store, data.getJSONObject("application"));
            } else {
                Log.v("AccountMgr", "laod club application error" + data.getInt("result"));
                application = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            application = null;
        }
    }

    @Override
    public void onFinish() {
        callback.onResponse(application);
        callback.onFinish();
    }
}
