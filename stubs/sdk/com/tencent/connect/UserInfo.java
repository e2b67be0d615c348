// Stand-in for the Tencent open SDK's com.tencent.connect.UserInfo (a sign-in service). Nothing that the app starts
// reaches it, so it answers nothing.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(IUiListener listener) {
	}
}
