// Stand-in for the Umeng social SDK's session setup, com.umeng.socialize.core.config.SessionConfig:
// nothing needs setting up here.
package com.umeng.socialize.core.config;

import android.content.Context;

public class SessionConfig {

	public static void init(Context appContext) {
	}
}
