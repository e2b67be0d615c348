// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (no registry serves the SDK):
// the calls the app makes, with nothing recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void openActivityDurationTrack(boolean enabled) {
	}
}
