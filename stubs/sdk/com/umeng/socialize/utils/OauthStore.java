// Stand-in for the Umeng social SDK's store of OAuth data, com.umeng.socialize.utils.OauthStore (the SDK's preferences).
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class OauthStore {

	/** The SDK's preferences, where the other stand-in parts keep a platform's uid, token and state too. */
	public static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
	}

	private static void save(Context context, String prefix, Map<?, ?> values) {
		SharedPreferences.Editor editor = preferences(context).edit();
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			editor.putString(prefix + entry.getKey(), String.valueOf(entry.getValue()));
		}
		editor.commit();
	}

	public static void saveAppKeys(Context context, Map<?, ?> appKeys) {
		save(context, "appkey_", appKeys);
	}

	public static void saveAppSecrets(Context context, Map<?, ?> appSecrets) {
		save(context, "appsecret_", appSecrets);
	}

	public static void saveErrorCode(Context context, SHARE_MEDIA platform, int code) {
		preferences(context).edit().putInt("error_" + platform, code).commit();
	}
}
