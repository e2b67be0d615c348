/*
 * Handles the server's answer to a social login. A login the server marks as new first has the
 * platform profile fetched and uploaded via SocialProfileListener; any other success goes straight
 * to the main screen.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.MainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

class SocialLoginCallback implements ResponseCallback {

	final SocialAuthListener authListener;
	/**
	 * Kept so the profile can be fetched from the same platform that was just authorized.
	 */
	final SHARE_MEDIA socialType;

	SocialLoginCallback(SocialAuthListener authListener, SHARE_MEDIA socialType) {
		this.authListener = authListener;
		this.socialType = socialType;
	}

	@Override
	public void onResponse(HttpError error, Object data) {
		// On error the user stays on the login screen with a message.
		if (error != null) {
			Log.v("LoginFragment", error.toString());
			Toast.makeText(this.authListener.fragment.context, "登录失败：" + error.getMessage(), Toast.LENGTH_LONG).show();
		} else {
			JSONObject loginResult = (JSONObject) data;

			boolean firstSocialLogin = false;
			try {
				// If "newly" is missing or not a boolean, the exception is printed and the user
				// falls through to the main screen.
				firstSocialLogin = loginResult.getBoolean("newly");
				if (firstSocialLogin) {
					Log.v("LoginFragment", "newly social login");
					this.authListener.fragment.shareController.getPlatformInfo(this.authListener.fragment.context, this.socialType, new SocialProfileListener(this.authListener.fragment));
					// Returning here leaves navigation to the profile step.
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.setClass(this.authListener.fragment.context, MainActivity.class);
			this.authListener.fragment.startActivity(intent);
		}
	}
}
