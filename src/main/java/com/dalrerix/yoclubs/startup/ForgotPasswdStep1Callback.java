/*
 * Ends step 1 of the reset flow once the code request has a handled reply: it toasts that the code
 * was sent and starts ForgotPasswdActivity again with the phone number.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class ForgotPasswdStep1Callback extends ToastJsonCallback {

	final ForgotPasswdStep1Fragment fragment;
	final String phone;
	
	ForgotPasswdStep1Callback(ForgotPasswdStep1Fragment fragment, Context context, String progressMessage, String phone) {

		super(context, progressMessage);
		
		this.fragment = fragment;
		this.phone = phone;
	}

	@Override
	public void handleResponse(JSONObject resp) {

		Toast.makeText(fragment.app, "验证码已发送，请注意查收", Toast.LENGTH_LONG)
				.show();

		Intent intent = new Intent(fragment.getActivity(), ForgotPasswdActivity.class);
		// This extra is what makes ForgotPasswdActivity create step 2 instead of step 1.
		intent.putExtra("phone", phone);
		fragment.startActivity(intent);
	}
}
