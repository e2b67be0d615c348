// Stand-in for the Umeng social SDK's com.umeng.socialize.utils.ConfigUtils: the platform keys configured in the
// app; none are configured here.
package com.umeng.socialize.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigUtils {

	public static Map<String, Object> getConfig(Context context) {
		return new HashMap<String, Object>();
	}
}
