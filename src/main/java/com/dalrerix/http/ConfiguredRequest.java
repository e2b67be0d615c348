/*
 * JSON request whose headers come from the caller's map or, if none was given, from the manager's
 * default headers.
 */
package com.dalrerix.http;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

class ConfiguredRequest extends JsonObjectRequest {
    final RequestManager manager;
    final Map headers;

    ConfiguredRequest(RequestManager host, int method, String url, JSONObject object, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Map requestHeaders) {
        super(method, url, object, listener, errorListener);
        manager = host;
        headers = requestHeaders;
    }

    @Override
    public Map getHeaders() {
        if (headers == null) {
            // The manager's map is read when Volley asks for headers, so changes made to it before
            // then still apply.
            return manager.defaultHeaders;
        }
        return headers;
    }
}
