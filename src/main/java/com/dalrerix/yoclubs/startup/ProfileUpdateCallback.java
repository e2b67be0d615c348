/*
 * Receives the server's reply after a social profile upload, stores the returned profile on the
 * current user and then opens the main screen as a fresh task.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileUpdateCallback extends ToastJsonCallback {
	final SocialProfileListener profileListener;

	ProfileUpdateCallback(SocialProfileListener profileListener, Context context, String message) {
		super(context, message);
		this.profileListener = profileListener;
	}

	@Override
	public void handleResponse(JSONObject json) throws JSONException {
		Log.v("LoginFragment", "data:" + json.toString());
		// The reply must hold a "profile" object; getJSONObject throws JSONException when it is
		// missing, and this method passes it on before any navigation happens.
		this.profileListener.fragment.app.getServiceManager().getUser().updateProfile(json.getJSONObject("profile"));
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.setClass(this.profileListener.fragment.context, MainActivity.class);
		this.profileListener.fragment.startActivity(intent);
	}
}
