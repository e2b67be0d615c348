// Stand-in for the Umeng social SDK's platform handle, com.umeng.socialize.auth.sso.SocialPlatform: the configs
// registered by name. The app signs in through the social service stand-in, and nothing that it starts reaches
// the rest, so it does nothing.
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.auth.Platform;
import com.umeng.socialize.auth.listener.InfoListener;
import com.umeng.socialize.auth.listener.OauthListener;
import com.umeng.socialize.auth.listener.ShareListener;
import com.umeng.socialize.bean.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;

public class SocialPlatform implements Platform {

	public static final Map<String, ShareConfig> registry = new HashMap<String, ShareConfig>();

	final ShareConfig config;

	public SocialPlatform(ShareConfig config) {
		this.config = config;
	}

	@Override
	public PlatformConfig getConfig() {
		return null;
	}

	@Override
	public ShareConfig getShareConfig() {
		return null;
	}

	@Override
	public void fetchInfo(Context context, InfoListener listener) {
	}

	@Override
	public void doAuth(Context context, SHARE_MEDIA platform, OauthListener listener, String... scopes) {
	}

	@Override
	public void getUserInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
	}

	@Override
	public void authorize(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
	}

	@Override
	public void share(Context context, String shareContent, String pathOrUrl, UMShareMsg msg, ShareListener listener) {
	}
}
