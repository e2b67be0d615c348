// Stand-in for the Umeng social SDK's com.umeng.socialize.resource.ResourceUtils: its resources looked up by name
// (0 or "" when the app does not ship them).
package com.umeng.socialize.resource;

import android.content.Context;

public class ResourceUtils {

	public static int getResourceId(Context context, ResourceType type, String name) {
		return context.getResources().getIdentifier(name, type.type, context.getPackageName());
	}

	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}
}
