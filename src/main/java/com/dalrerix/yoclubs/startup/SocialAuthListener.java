/*
 * Receives the result of a social platform authorization started from the login screen. On
 * completion it turns the platform's uid, token and optional unionid into a JSON body and sends it
 * as a social login, with SocialLoginCallback continuing the flow; errors and cancels only show a
 * toast.
 */
package com.dalrerix.yoclubs.startup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SocialAuthListener implements com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener {
	final LoginFragment fragment;

	SocialAuthListener(LoginFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public void onComplete(Bundle data, SHARE_MEDIA share_media) {

		Log.v("LoginFragment", "auth:" + share_media);

		// Without a uid the authorization counts as failed and no login request is sent.
		if (data == null || TextUtils.isEmpty(data.getString("uid"))) {
			Toast.makeText(this.fragment.context, "授权失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this.fragment.context, "授权成功.", Toast.LENGTH_SHORT).show();
		String uid = data.getString("uid");
		String access_token = data.getString("access_token");
		String unionid = data.getString("unionid");
		String oauthType = null;
		// Maps the platform to the type string sent to the server; any other platform leaves it
		// null.
		switch (share_media) {
		case SINA:
			oauthType = "weibo";
			break;
		case QQ:
			oauthType = "qq";
			break;
		case WEIXIN:
			oauthType = "weixin";
			break;
		}
		Map<String, String> loginData = new HashMap<String, String>();
		loginData.put("uid", uid);
		loginData.put("type", oauthType);
		loginData.put("token", access_token);
		// Added only when present, so an absent unionid is left out of the body rather than sent
		// empty.
		if (!TextUtils.isEmpty(unionid)) {
			loginData.put("unionid", unionid);
		}
		JSONObject json = new JSONObject(loginData);
		this.fragment.app.getServiceManager().socialLogin(this.fragment.context, json, new SocialLoginCallback(this, share_media));
	}

	@Override
	public void onStart(SHARE_MEDIA media) {
		Log.v("LoginFragment", "start social oauth");
	}

	@Override
	public void onError(com.umeng.socialize.exception.SocializeException exception, SHARE_MEDIA media) {
		Toast.makeText(this.fragment.context, "授权错误", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA media) {
		Toast.makeText(this.fragment.context, "授权已取消", Toast.LENGTH_LONG).show();
	}
}
