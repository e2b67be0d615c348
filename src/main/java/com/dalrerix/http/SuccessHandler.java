/*
 * Volley success listener that passes a RequestManager response to its RequestCallback.
 */
package com.dalrerix.http;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class SuccessHandler implements Listener {
    final RequestManager manager;
    final RequestCallback callback;

    SuccessHandler(RequestManager host, RequestCallback cb) {
        manager = host;
        callback = cb;
    }

    @Override
    public void onResponse(Object response) {
        // ConfiguredRequest extends JsonObjectRequest, which delivers JSONObject responses, so the
        // cast holds.
        onSuccess((JSONObject) response);
    }

    public void onSuccess(JSONObject response) {
        callback.onSuccess(response);
        // onFinish runs only after onSuccess returns.
        callback.onFinish();
    }
}
