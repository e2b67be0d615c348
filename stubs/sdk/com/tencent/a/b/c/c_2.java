// Stand-in for a part of the WeChat SDK (obfuscated name kept, its real name is unknown): the address of the
// content provider that holds the preferences it shares.
package com.tencent.a.b.c;

import android.net.Uri;

public final class c_2 {
	public static final Uri a = Uri.EMPTY;
}
