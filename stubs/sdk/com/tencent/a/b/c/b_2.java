// Stand-in for a part of the WeChat SDK (obfuscated name kept, its real name is unknown): the decoding of a stored
// shared preference value. Nothing that the app starts reaches it, so it decodes nothing.
package com.tencent.a.b.c;

public final class b_2 {

	public static Object a(int type, String value) {
		return null;
	}
}
