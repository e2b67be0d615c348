package com.dalrerix.http;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ConfiguredImageRequest extends JsonObjectRequest {
    final HttpImageRequest owner;

    ConfiguredImageRequest(HttpImageRequest host, int method, String url, JSONObject object, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, object, listener, errorListener);
        owner = host;
    }

    /**
     * Headers are read from the owner's RequestConfig each time they are asked for, so config
     * changes apply to later requests. Logged out, the config has none: an empty map is sent.
     */
    @Override
    public Map getHeaders() {
        Map headers = owner.config.getHeaders();
        return headers == null ? new HashMap() : headers;
    }
}
