package com.dalrerix.yoclubs.user;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs when the image upload ends. It sets the photo key only when the upload succeeded, shows a
 * toast when it failed, and saves the profile either way.
 */
class UploadCompleteListener implements UpCompletionHandler
{
    final UploadTokenCallback parentTask;
    final String key;
    final ProgressDialog dialog;
    
    UploadCompleteListener(UploadTokenCallback parentTask,
            String key,
            ProgressDialog dialog)
    {
        this.parentTask = parentTask;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void complete(String cb,
            ResponseInfo response,
            JSONObject jsonobj)
    {
        Log.d("UploadImage",
                "upload done");
        try
        {
            // The profile refers to the stored photo by its upload key.
            if (response.isOK())
                parentTask.profileJson.put("photo", key);
            else
                Toast.makeText(parentTask.fragment.getActivity(), "上传失败", Toast.LENGTH_LONG).show();
            parentTask.fragment.saveProfile(parentTask.profileJson);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Dismissed after the save request has been sent, including when putting the key throws.
        dialog.dismiss();
    }

}
