package com.dalrerix.http;

import com.android.volley.toolbox.JsonObjectRequest;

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
     * changes apply to later requests.
     */
    @Override
    public Map getHeaders() {
        return owner.config.getHeaders();
    }
}
