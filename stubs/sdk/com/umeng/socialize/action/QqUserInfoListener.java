// Stand-in for the Umeng social SDK's listener of a QQ user-info request (inside sso.UMQQSsoHandler). Nothing that
// the app starts reaches it, so it hands nothing on.
package com.umeng.socialize.action;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

class QqUserInfoListener implements IUiListener {

	QqUserInfoListener(QqSsoHandler handler, UMDataListener listener) {
	}

	@Override
	public void onComplete(Object response) {
	}

	@Override
	public void onError(UiError error) {
	}
}
