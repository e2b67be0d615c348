/*
 * Callback receiving an HttpError or a response object.
 */
package com.dalrerix.http;

public interface ResponseCallback {
    void onResponse(HttpError error, Object response);
}
