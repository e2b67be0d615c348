// Stand-in for the Umeng social SDK's listener of a QQ user-info request (inside sso.UMQQSsoHandler): hands the
// Tencent answer on as platform info (screen_name, profile_image_url).
package com.umeng.socialize.action;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class QqUserInfoListener implements IUiListener {
	private final UMDataListener listener;

	QqUserInfoListener(QqSsoHandler handler, UMDataListener listener) {
		this.listener = listener;
	}

	@Override
	public void onComplete(Object response) {
		JSONObject json = (JSONObject) response;
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("screen_name", json.optString("nickname"));
		info.put("profile_image_url", json.optString("figureurl_qq_2"));
		listener.onComplete(200, info);
	}

	@Override
	public void onError(UiError error) {
		listener.onComplete(error.errorCode, null);
	}
}
