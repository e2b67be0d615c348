/*
 * Ends signup step 1 after a handled code request: it toasts that the code was sent and relaunches
 * SignupActivity with the phone number.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class SignupStep1Callback extends ToastJsonCallback {

	final SignupStep1Fragment fragment;
	final String phone;
	
	SignupStep1Callback(SignupStep1Fragment fragment, Context context, String message, String phone) {

		super(context, message);
		
		this.fragment = fragment;
		this.phone = phone;
	}

	@Override
	public void handleResponse(JSONObject resp) {

		Toast.makeText(fragment.app, "验证码已发送，请注意查收", Toast.LENGTH_LONG)
				.show();

		Intent intent = new Intent(fragment.getActivity(), SignupActivity.class);
		// With this extra set, SignupActivity builds step 2 and passes the number to it.
		intent.putExtra("phone", phone);
		fragment.startActivity(intent);
	}
}
