// Stand-in for the Umeng social SDK's per-platform config, com.umeng.socialize.bean.ShareConfig: the platform
// name, the kind of app info, and the platform's authorisation state kept in the SDK's preferences.
package com.umeng.socialize.bean;

import android.content.Context;

public class ShareConfig {
	public final String platform;
	public final AppInfoType type;

	public ShareConfig(String platform, AppInfoType type) {
		this.platform = platform;
		this.type = type;
	}

	public static ShareConfig withType(ShareConfig config, AppInfoType type) {
		return new ShareConfig(config.platform, type);
	}

	public void saveAuthState(Context context, SHARE_MEDIA platform, int state) {
		context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE).edit()
				.putInt("auth_state_" + platform, state).commit();
	}
}
