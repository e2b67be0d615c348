// Stand-in for the Umeng social SDK's reader of the app's context, com.umeng.socialize.file.ContextReader.
package com.umeng.socialize.file;

import android.content.Context;

public class ContextReader {

	public static Context read(Context context) {
		return context.getApplicationContext();
	}
}
