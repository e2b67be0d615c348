/*
 * Reacts to a handled resend reply in reset step 2: it shows a toast chosen by code type and then
 * starts the fragment's countdown for that type.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Context;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class ForgotPasswdStep2SendCodeCallback extends ToastJsonCallback {

	final ForgotPasswdStep2Fragment fragment;
	final String codeType;
	
	ForgotPasswdStep2SendCodeCallback(ForgotPasswdStep2Fragment fragment, Context context, String progressMessage, String codeType) {

		super(context,  progressMessage);
		
		this.fragment = fragment;
		this.codeType = codeType;
	}

	@Override
	public void handleResponse(JSONObject resp) {

		// Matching ignores case; a type that is neither "sms" nor "voice" shows no toast, but the
		// countdown still starts.
		if (codeType.equalsIgnoreCase("sms")) {
			Toast.makeText(this.fragment.getActivity(), "短信已发送成功，注意查收",
					Toast.LENGTH_LONG).show();
		}

		if (codeType.equalsIgnoreCase("voice")) {
			Toast.makeText(this.fragment.getActivity(), "请求已下发，注意接听电话",
					Toast.LENGTH_LONG).show();
		}

		fragment.startCountdown(codeType);
	}
}
