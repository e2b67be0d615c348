package com.dalrerix.yoclubs.statuses;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one picture's bytes in the background, asks the server for an upload token, and hands them
 * on. picCount holds the total picture count, not this task's slot.
 */
class PicUploadTask extends ImageLoadTask {
    final String[] uploadedPaths;
    final int picCount;
    final ProgressDialog dialog;
    final String postText;
    PicUploadTask(PostStatusFragment f,String[] paths, int position,String[] uploadedPaths
            ,int count,ProgressDialog dialog,String text)
    {
        super(f,paths,position);
        this.uploadedPaths = uploadedPaths;
        this.picCount = count;
        this.dialog = dialog;
        this.postText = text;
    }
    @Override
    protected void onImageLoaded(byte[] data)
    {
        // got bytes
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "pic");
            // The byte count is sent along with the token request.
            obj.put("size", data.length);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "上传失败",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.app.getServiceManager().postJson(
                "/image/uptoken", obj,
                new UpTokenCallback(this, fragment.getActivity(), data));
    };
    /**
     * Same as the base class behaviour, routed through this class's onImageLoaded.
     */
    @Override
    protected void onPostExecute(Object result)
    {
        this.onImageLoaded((byte[])result);
    }
}
