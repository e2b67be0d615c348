/*
 * Runs when the submit menu item is tapped. It gathers the real photo paths, skipping the "null"
 * add tile. If there is neither text nor a picture, it shows a notice. Otherwise it calls
 * uploadAndPost, and a JSONException there becomes an "internal error" toast.
 */
package com.dalrerix.yoclubs.statuses;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalrerix.yoclubs.ui.PhotoPicker;

import org.json.JSONException;

class SubmitClickListener implements View.OnClickListener {
final PostStatusFragment fragment;
SubmitClickListener(PostStatusFragment f)
{
	this.fragment = f;
}
    @Override
    public void onClick(View v) {
        // get number of pictures
        String[] uppics = new String[PhotoPicker.MAX_COUNT];
        int picSize = 0;
        for (int i = 0; i < fragment.photoPaths.size(); ++i) {
            String p = (String) fragment.photoPaths.get(i);
            if (!p.equalsIgnoreCase("null")) {
                uppics[picSize] = p;
                ++picSize;
            }
        }
        String text = fragment.contentInput.getText().toString();
        if (picSize == 0 && TextUtils.isEmpty(text)) {
            Toast.makeText(fragment.getActivity(), "无可发送内容",
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
				fragment.uploadAndPost(text, uppics, picSize);
			} catch (JSONException e) {
				Toast.makeText(fragment.getActivity(), "程序内部错误",
	                    Toast.LENGTH_SHORT).show();
			}
        }
    }
}
