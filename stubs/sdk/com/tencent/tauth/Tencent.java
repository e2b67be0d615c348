// Stand-in for the Tencent open SDK's com.tencent.tauth.Tencent: a QQ login with no network and no QQ client;
// it answers {"openid", "access_token"} for the app id on the main looper, as the SDK does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final QQToken token;

	private Tencent(String appId) {
		this.token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public String getAppId() {
		return token.getAppId();
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token.getAccessToken() != null;
	}

	public void logout(Context context) {
		token.setOpenId(null);
		token.setAccessToken(null);
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		token.setOpenId("qq_uid");
		token.setAccessToken("qq_token");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject response = new JSONObject();
					response.put("openid", token.getOpenId());
					response.put("access_token", token.getAccessToken());
					listener.onComplete(response);
				} catch (JSONException e) {
					listener.onError(new UiError(-1, e.getMessage()));
				}
			}
		});
		return 0;
	}
}
