// Stand-in for the Umeng social SDK's per-platform config, com.umeng.socialize.bean.ShareConfig: the platform
// name, and the platform's authorisation state kept in the SDK's preferences.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.utils.OauthStore;

public class ShareConfig {
	public final String platform;

	public ShareConfig(String platform, AppInfoType type) {
		this.platform = platform;
	}

	public static ShareConfig withType(ShareConfig config, AppInfoType type) {
		return new ShareConfig(config.platform, type);
	}

	public void saveAuthState(Context context, SHARE_MEDIA platform, int state) {
		OauthStore.preferences(context).edit().putInt("auth_state_" + platform, state).commit();
	}
}
