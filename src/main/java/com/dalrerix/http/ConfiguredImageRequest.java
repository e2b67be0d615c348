package com.dalrerix.http;

import com.a.a.a.w;

import java.util.Map;

import org.json.JSONObject;

class ConfiguredImageRequest extends w {
    final HttpImageRequest owner;

    ConfiguredImageRequest(HttpImageRequest host, int method, String url, JSONObject object, com.a.a.w listener, com.a.a.v errorListener) {
        super(method, url, object, listener, errorListener);
        owner = host;
    }

    /**
     * Headers are read from the owner's RequestConfig each time they are asked for, so config
     * changes apply to later requests.
     */
    @Override
    public Map h() {
        return owner.config.getHeaders();
    }
}
