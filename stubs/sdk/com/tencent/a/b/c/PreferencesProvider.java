// Stand-in for a part of the WeChat SDK: the address of the content provider that holds the preferences it shares.
package com.tencent.a.b.c;

import android.net.Uri;

public final class PreferencesProvider {
	public static final Uri CONTENT_URI = Uri.EMPTY;
}
