/*
 * Handles a successful password reset reply: it logs the reply, shows a long toast telling the
 * user to log in with the new password, and opens LoginActivity.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class ForgotPasswdResetCallback extends ToastJsonCallback {

	final ForgotPasswdStep2Fragment fragment;

	ForgotPasswdResetCallback(ForgotPasswdStep2Fragment fragment,
			Context context, String progressMessage) {

		super(context, progressMessage);

		this.fragment = fragment;
	}

	@Override
	public void handleResponse(JSONObject resp) {

		Log.v("Forgot", resp.toString());
		
		Toast.makeText(fragment.getActivity(), "密码重置成功，请使用新密码重新登录", Toast.LENGTH_LONG).show();
		
		Intent intent = new Intent();
		intent.setClass(this.fragment.getActivity(), LoginActivity.class);
		// CLEAR_TASK with NEW_TASK empties the task first, so Back cannot return to the reset
		// screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		fragment.startActivity(intent);
	}
}
