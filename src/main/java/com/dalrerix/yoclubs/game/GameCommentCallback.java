/*
 * Request callback for posting a game comment: it shows the progress dialog when the request
 * starts and dismisses it when it finishes, toasts a network error on failure, and on success
 * clears the comment input and reloads the newest comments.
 */
package com.dalrerix.yoclubs.game;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dalrerix.http.RequestCallback;

import org.json.JSONObject;

class GameCommentCallback implements RequestCallback {
	
	final GameDetailFragment fragment;
	final ProgressDialog dialog;

	GameCommentCallback(GameDetailFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		dialog.show();
	}

	@Override
	public void onError(Exception e) {
		Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(JSONObject json) {
		fragment.clearInput();
		fragment.refreshHeadComments();
	}

	@Override
	public void onFinish() {
		dialog.dismiss();
	}
}
