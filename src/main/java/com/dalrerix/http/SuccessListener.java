/*
 * Volley success listener for an image-key lookup. It hands the JSON answer to HttpImageRequest
 * along with the cache key and scale type, which the follow-up download of the resolved URL needs.
 */
package com.dalrerix.http;

import android.widget.ImageView;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class SuccessListener implements Listener {
    final HttpImageRequest owner;
    final String key;
    final ImageView.ScaleType scaleType;

    SuccessListener(HttpImageRequest host, String _key, ImageView.ScaleType _scaleType) {
        owner = host;
        key = _key;
        scaleType = _scaleType;
    }

    @Override
    public void onResponse(Object response) {
        onSuccess((JSONObject) response);
    }

    public void onSuccess(JSONObject response) {
        owner.handleResponse(key, scaleType, response);
    }
}
