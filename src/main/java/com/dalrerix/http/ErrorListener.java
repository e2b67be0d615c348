/*
 * Routes a failed image-key lookup back to HttpImageRequest under the ImageLoader cache key it was
 * started with.
 */
package com.dalrerix.http;

import com.android.volley.VolleyError;

class ErrorListener implements com.android.volley.Response.ErrorListener {
    final HttpImageRequest owner;
    final String key;

    ErrorListener(HttpImageRequest host, String _key) {
        owner = host;
        key = _key;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.onGetImageError(key, error);
    }
}
