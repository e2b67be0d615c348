// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.sso.AuthPlatform: no platform client is installed
// here, so SSO is not supported; the plain calls answer as the sign-in service does.
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.bean.AuthParams;
import com.umeng.socialize.bean.OauthResponse;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.net.UserInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class AuthPlatform {

	public AuthPlatform(ShareConfig config) {
	}

	public boolean isSupportSso(Context context) {
		return false;
	}

	public void prepareSso(Context context) {
	}

	public int checkStatus(Context context) {
		return 200;
	}

	public OauthResponse doOauth(Context context, AuthParams params, String... args) {
		return new OauthResponse(200);
	}

	public UserInfoResponse getUserInfo(Context context, AuthParams params) {
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("screen_name", params.platform.toString().toLowerCase() + "_user");
		return new UserInfoResponse(200, info);
	}
}
