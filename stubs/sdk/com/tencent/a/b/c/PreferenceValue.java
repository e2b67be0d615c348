// Stand-in for a part of the WeChat SDK: the decoding of a stored shared preference value. Nothing that the app
// starts reaches it, so it decodes nothing.
package com.tencent.a.b.c;

public final class PreferenceValue {

	public static Object decode(int type, String value) {
		return null;
	}
}
