// Stand-in for the Umeng social SDK's session setup, com.umeng.socialize.core.config.SessionConfig.
package com.umeng.socialize.core.config;

import android.content.Context;

public class SessionConfig {
	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}
}
