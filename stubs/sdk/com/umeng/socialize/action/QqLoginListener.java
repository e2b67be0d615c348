// Stand-in for the Umeng social SDK's listener of a QQ login (inside sso.UMQQSsoHandler): hands the Tencent
// answer (openid, access_token) to the authorisation listener as uid and access_token.
package com.umeng.socialize.action;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.AuthException;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
	final QqSsoHandler handler;

	QqLoginListener(QqSsoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onComplete(Object response) {
		handler.progressDialog.dismiss();
		JSONObject json = (JSONObject) response;
		Bundle value = new Bundle();
		value.putString("uid", json.optString("openid"));
		value.putString("access_token", json.optString("access_token"));
		handler.authListener.onComplete(value, SHARE_MEDIA.QQ);
	}

	@Override
	public void onError(UiError error) {
		handler.progressDialog.dismiss();
		handler.authListener.onError(new AuthException(error.errorMessage), SHARE_MEDIA.QQ);
	}
}
