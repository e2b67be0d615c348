// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.sso.AuthPlatform. The app signs in through the
// social service stand-in, and nothing that it starts reaches this class, so it answers nothing.
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.bean.AuthParams;
import com.umeng.socialize.bean.OauthResponse;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.net.UserInfoResponse;

public class AuthPlatform {

	public AuthPlatform(ShareConfig config) {
	}

	public boolean isSupportSso(Context context) {
		return false;
	}

	public void prepareSso(Context context) {
	}

	public int checkStatus(Context context) {
		return 0;
	}

	public OauthResponse doOauth(Context context, AuthParams params, String... args) {
		return null;
	}

	public UserInfoResponse getUserInfo(Context context, AuthParams params) {
		return null;
	}
}
