package com.dalrerix.http;

import com.a.a.w;

import org.json.JSONObject;

class SuccessHandler implements w {
    final RequestManager manager;
    final RequestCallback callback;

    SuccessHandler(RequestManager host, RequestCallback cb) {
        manager = host;
        callback = cb;
    }

    @Override
    public void a(Object arg) {
        onSuccess((JSONObject) arg);
    }

    /**
     * onFinish always follows onSuccess, so cleanup placed in onFinish runs for both outcomes.
     */
    public void onSuccess(JSONObject response) {
        callback.onSuccess(response);
        callback.onFinish();
    }
}
