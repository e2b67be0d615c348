// Stand-in for a part of the WeChat SDK (obfuscated name kept, its real name is unknown): the type codes of the
// shared preference rows (1 int, 2 long, 3 string, 4 float, 5 boolean) and the decoding of a stored value.
package com.tencent.a.b.c;

public final class b_2 {

	public static int a(Object value) {
		if (value instanceof Integer) {
			return 1;
		}
		if (value instanceof Long) {
			return 2;
		}
		if (value instanceof Float) {
			return 4;
		}
		if (value instanceof Boolean) {
			return 5;
		}
		return 3;
	}

	public static Object a(int type, String value) {
		switch (type) {
		case 1:
			return Integer.valueOf(value);
		case 2:
			return Long.valueOf(value);
		case 3:
			return value;
		case 4:
			return Float.valueOf(value);
		case 5:
			return Boolean.valueOf(value);
		default:
			return null;
		}
	}
}
