package com.dalrerix.http;

import com.a.a.ab;

/**
 * Passes a failed lookup's error to the owner under the same key.
 */
class ErrorListener implements com.a.a.v {
    final HttpImageRequest owner;
    final String key;

    ErrorListener(HttpImageRequest host, String _key) {
        owner = host;
        key = _key;
    }

    @Override
    public void a(ab arg) {
        owner.a(key, arg);
    }
}
