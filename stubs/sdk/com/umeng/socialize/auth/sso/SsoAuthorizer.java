// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.sso.SsoAuthorizer. The app signs in through the
// social service stand-in, and nothing that it starts reaches this class, so it does nothing.
package com.umeng.socialize.auth.sso;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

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
	}

	boolean skipsAppKey(SHARE_MEDIA platform) {
		return false;
	}

	void authorizeByWeb(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
	}
}
