/*
 * Volley error listener that reports a failed RequestManager request to its RequestCallback.
 */
package com.dalrerix.http;

import com.android.volley.VolleyError;

import java.io.IOException;

class ErrorHandler implements com.android.volley.Response.ErrorListener {
    final RequestManager manager;
    final RequestCallback callback;

    ErrorHandler(RequestManager host, RequestCallback cb) {
        manager = host;
        callback = cb;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the message survives the conversion to IOException; onFinish follows onError just
        // as it follows onSuccess in SuccessHandler.
        callback.onError(new IOException(error.getMessage()));
        callback.onFinish();
    }
}
