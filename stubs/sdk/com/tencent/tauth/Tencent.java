// Stand-in for the Tencent open SDK's com.tencent.tauth.Tencent (a sign-in service). The app signs in through the
// social service stand-in, and nothing that it starts reaches this class, so it signs nobody in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class Tencent {

	public String getAppId() {
		return null;
	}

	public QQToken getQQToken() {
		return null;
	}

	public void logout(Context context) {
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		return 0;
	}
}
