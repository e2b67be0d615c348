// Stand-in for the Umeng social SDK's listener of a QQ login (inside sso.UMQQSsoHandler). Nothing that the app
// starts reaches it, so it hands nothing on.
package com.umeng.socialize.action;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener {

	QqLoginListener(QqSsoHandler handler) {
	}

	@Override
	public void onComplete(Object response) {
	}

	@Override
	public void onError(UiError error) {
	}
}
