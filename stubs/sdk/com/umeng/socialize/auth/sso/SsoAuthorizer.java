// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.sso.SsoAuthorizer: the app keys of a platform
// config, and web authorisation through the sign-in service. There is no Umeng server to refresh tokens with or
// to hand out app keys: the uid and token are kept in the SDK's preferences, and no platform needs an app key.
package com.umeng.socialize.auth.sso;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.utils.OauthStore;

import java.util.Map;

public class SsoAuthorizer {
	final String logTag = SsoAuthorizer.class.getName();
	final ShareConfig config;
	Map<String, String> appSecrets;
	Map appKeys;

	public SsoAuthorizer(ShareConfig config) {
		this.config = config;
	}

	void postRefreshedTask(Context context, SHARE_MEDIA platform, Bundle value) {
		OauthStore.preferences(context).edit()
				.putString("uid_" + platform, value.getString("uid"))
				.putString("token_" + platform, value.getString("access_token")).commit();
	}

	boolean skipsAppKey(SHARE_MEDIA platform) {
		return true;
	}

	void authorizeByWeb(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
		UMServiceFactory.getUMSocialService("com.umeng.login").doOauthVerify(context, platform, listener);
	}
}
