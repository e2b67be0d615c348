// Stand-in for the Umeng social SDK's com.umeng.socialize.controller.UMSocialService: a plain sign-in service
// with no network. An authorisation answers with a uid and access token for the platform, platform info with
// screen_name, profile_image_url, location and description; answers come on the main looper, as from the SDK.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

	private final Handler main = new Handler(Looper.getMainLooper());

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
		final String name = platform.toString().toLowerCase();
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart(platform);
				Bundle value = new Bundle();
				value.putString("uid", name + "_uid");
				value.putString("access_token", name + "_token");
				listener.onComplete(value, platform);
			}
		});
	}

	public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final UMDataListener listener) {
		final String name = platform.toString().toLowerCase();
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
				Map<String, Object> info = new HashMap<String, Object>();
				info.put("screen_name", name + "_user");
				info.put("profile_image_url", "");
				info.put("location", "");
				info.put("description", "");
				listener.onComplete(200, info);
			}
		});
	}
}
