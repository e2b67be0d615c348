/*
 * Runs when one picture's upload ends. It records that picture's key in the shared slot array
 * through markUploaded. When the completion that fills the last slot arrives, it closes the
 * progress dialog and posts the status with the keys.
 */
package com.dalrerix.yoclubs.statuses;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCompleteHandler implements com.qiniu.android.storage.UpCompletionHandler {
    final UpTokenCallback parent;
    final String key;
    UploadCompleteHandler(UpTokenCallback p,String k)
    {
        this.parent = p;
        this.key = k;
    }
    @Override
    public void complete(String k, com.qiniu.android.http.ResponseInfo resp, JSONObject data) {
        Log.d("PostStatusFragment", "upload done" + k + ":" + resp.toString());

        // if all done, post status
        if (parent.parent.fragment.markUploaded(
                parent.parent.uploadedPaths, parent.parent.picCount,
                parent.parent.index, key)) {
            parent.parent.dialog.dismiss();

            try {
				parent.parent.fragment.submitPost(parent.parent.postText,
				        parent.parent.uploadedPaths, parent.parent.picCount);
			} catch (JSONException e) {
				// A failure while building the post JSON is logged and shown as a toast, and
				// nothing is sent.
				e.printStackTrace();
				Toast.makeText(parent.parent.fragment.getActivity(), "程序内存不足",
	                    Toast.LENGTH_SHORT).show();
			}
        }

    }

}
