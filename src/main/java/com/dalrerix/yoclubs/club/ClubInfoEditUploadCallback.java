/*
 * Handles the reply to an upload-token request. It reads key and token from the uptoken object,
 * shows an indeterminate progress dialog and sends the held file bytes to the app upload manager.
 * BadgeUploadCompleteHandler receives this callback, the dialog and the key so it can finish the
 * upload.
 */
package com.dalrerix.yoclubs.club;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ClubInfoEditUploadCallback
  extends ToastJsonCallback
{
  final byte[] fileBytes;
  final JSONObject extraParams;
  final ClubInfoEditFragment owner;
  
  ClubInfoEditUploadCallback(ClubInfoEditFragment owner, Context context, String message, byte[] fileBytes, JSONObject extraParams)
  {
    super(context, message);
    this.owner = owner;
    this.fileBytes = fileBytes;
    this.extraParams = extraParams;
  }
  
  @Override
  public void handleResponse(JSONObject json)
    throws JSONException
  {
    // A missing uptoken, key or token throws JSONException here, before any dialog is shown.
    JSONObject uptoken = json.getJSONObject("uptoken");
    Log.d("ClubInfoEditFragment", uptoken.toString());
    String key = uptoken.getString("key");
    String token = uptoken.getString("token");
    ProgressDialog dialog = new ProgressDialog(this.owner.getActivity());
    dialog.setMessage("Uploading...");
    dialog.setIndeterminate(true);
    dialog.show();
    this.owner.app.getUploadManager().put(this.fileBytes, key, token, new BadgeUploadCompleteHandler(this, dialog, key), null);
  }
}
