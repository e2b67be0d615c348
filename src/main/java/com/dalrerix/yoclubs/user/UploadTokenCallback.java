/*
 * Second step of the avatar save: it reads the upload key and token the server issued, uploads the
 * JPEG bytes with them, and lets UploadCompleteListener add the photo key to profileJson and save.
 */
package com.dalrerix.yoclubs.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UploadTokenCallback extends ToastJsonCallback
{
    final UserInfoEditFragment fragment;
    final byte[] imageBytes;
    /**
     * Profile fields collected by SaveClickListener, held here so the upload completion handler
     * can reach them through this callback.
     */
    final JSONObject profileJson;
    
    UploadTokenCallback(UserInfoEditFragment fragment,
            Context context,
            String dialogMessage,
            byte[] imageBytes,
            JSONObject profileJson)
    {
        super(context, dialogMessage);
        this.fragment = fragment;
        this.imageBytes = imageBytes;
        this.profileJson = profileJson;
    }
    
    @Override
    public void handleResponse(JSONObject json)
            throws JSONException
    {
        JSONObject uptokenJson = json.getJSONObject("uptoken");
        Log.d("GetUploadTokenTask", uptokenJson.toString());
        
        String key = uptokenJson.getString("key");
        String token = uptokenJson.getString("token");
        
        // This dialog is handed to the completion listener, which dismisses it when the upload
        // ends, whether it succeeded or not.
        ProgressDialog uploadDialog = new ProgressDialog(
                fragment.getActivity());
        uploadDialog.setMessage("Uploading...");
        uploadDialog.setIndeterminate(true);
        uploadDialog.show();
        
        fragment.app.getUploadManager().put(imageBytes, key, token,
                new UploadCompleteListener(this, key, uploadDialog),
                null);
    }
    
}
