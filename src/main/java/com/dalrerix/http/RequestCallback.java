/*
 * Lifecycle callbacks for a RequestManager request: onStart when it is built, then onSuccess or
 * onError, then onFinish.
 */
package com.dalrerix.http;

import org.json.JSONObject;

public interface RequestCallback {
    public void onStart();

    public void onFinish();

    public void onError(Exception e);

    public void onSuccess(JSONObject response);
}
