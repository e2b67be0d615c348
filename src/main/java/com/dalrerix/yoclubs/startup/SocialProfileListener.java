/*
 * Maps fields from the social platform's user data onto the app's profile keys and posts them to
 * the user's update endpoint, after which ProfileUpdateCallback stores the result and opens the
 * main screen. When none of the fields are present it opens the main screen directly; a status
 * other than 200 or null data is only logged and the user stays where they are.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalrerix.yoclubs.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads the user's data from the social platform and uploads it as the profile.
 */
class SocialProfileListener implements com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener {
	final LoginFragment fragment;

	SocialProfileListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		Toast.makeText(this.fragment.context, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		Log.d("LoginFragment", "DataListener onComplete:" + String.valueOf(status));
		if (status == 200 && info != null) {
			Map<String, String> profile = new HashMap<String, String>();
			if (info.get("screen_name") != null) {
				profile.put("nick", info.get("screen_name").toString());
			}
			if (info.get("profile_image_url") != null) {
				profile.put("photo", info.get("profile_image_url").toString());
			}
			if (info.get("location") != null) {
				profile.put("address", info.get("location").toString());
			}
			// Province and city, when both present, overwrite location as the address: "A" and "B"
			// give "A B".
			if (info.get("province") != null && info.get("city") != null) {
				profile.put("address", info.get("province").toString() + " " + info.get("city").toString());
			}
			if (info.get("description") != null) {
				profile.put("descr", info.get("description").toString());
			}
			// No recognized fields means nothing to upload, so the update request is skipped.
			if (profile.isEmpty()) {
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.setClass(this.fragment.context, MainActivity.class);
				this.fragment.startActivity(intent);
			} else {
				JSONObject json = new JSONObject(profile);
				Map<String, JSONObject> body = new HashMap<String, JSONObject>();
				body.put("profile", json);
				// Body shape is {"profile": {...}}, posted to /user/<id>/update for the logged-in
				// user id.
				JSONObject postData = new JSONObject(body);
				this.fragment.app.getServiceManager().postJson("/user/" + this.fragment.app.getServiceManager().getUserId() + "/update", postData,
						new ProfileUpdateCallback(this, this.fragment.context, "Sending..."));
			}
		} else {
			Log.d("LoginFragment", "发生错误:" + String.valueOf(status));
		}
	}
}
