// Stand-in for the Umeng social SDK's com.umeng.socialize.utils.OauthHelper: drops a platform's token and uid.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

	public static void removeToken(Context context, SHARE_MEDIA platform) {
		OauthStore.preferences(context).edit().remove("token_" + platform).commit();
	}

	public static void removeUid(Context context, SHARE_MEDIA platform) {
		OauthStore.preferences(context).edit().remove("uid_" + platform).commit();
	}
}
