/*
 * Handles the server's reply to the upload-token request for one picture. It takes the key and
 * token from the "uptoken" object and hands the bytes to the app's upload manager.
 * UploadCompleteHandler is given the same key.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.util.Log;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UpTokenCallback extends ToastJsonCallback {
    final PicUploadTask parent;
    final byte[] imageBytes;
    UpTokenCallback(PicUploadTask p,Context context,byte[] data)
    {
        super(context);
        this.parent = p;
        this.imageBytes = data;
    }
    @Override
    public void handleResponse(JSONObject obj) throws JSONException {
        // A missing "uptoken", "key" or "token" throws JSONException out of this method before any
        // upload starts.
        JSONObject upObj = obj.getJSONObject("uptoken");
        Log.d("PostStatusFragment", "got upload token");
        String key = upObj.getString("key");
        String token = upObj.getString("token");

        // upload file
        parent.fragment.app.getUploadManager().put(imageBytes, key, token,
                new UploadCompleteHandler(this,key), null);
    }

}
