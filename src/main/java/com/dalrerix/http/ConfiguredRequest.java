package com.dalrerix.http;

import com.a.a.a.w;

import java.util.Map;

import org.json.JSONObject;

class ConfiguredRequest extends w {
    final RequestManager manager;
    final Map headers;

    ConfiguredRequest(RequestManager host, int method, String url, JSONObject object, com.a.a.w listener, com.a.a.v errorListener, Map requestHeaders) {
        super(method, url, object, listener, errorListener);
        manager = host;
        headers = requestHeaders;
    }

    @Override
    public Map h() {
        // Null per-request headers fall back to the manager's shared default map itself, not a
        // copy.
        if (headers == null) {
            return manager.defaultHeaders;
        }
        return headers;
    }
}
