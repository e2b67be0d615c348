/*
 * Runs when the status post succeeds. It shows a short "sent" toast and finishes the hosting
 * activity. The processing text is handed on to ToastJsonCallback.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class PostStatusCallback extends ToastJsonCallback {
final PostStatusFragment fragment;
PostStatusCallback(PostStatusFragment f,Context context,String processing)
{
	super(context,processing);
	this.fragment = f;
}
	@Override
	public void handleResponse(JSONObject obj) {
		Toast.makeText(fragment.getActivity(), "发送成功", Toast.LENGTH_SHORT)
				.show();
		fragment.getActivity().finish();

	}

}
