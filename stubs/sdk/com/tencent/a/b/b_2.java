// Stand-in for a part of the WeChat SDK (obfuscated name kept, its real name is unknown): the editor of the
// preferences held behind its content provider; commit writes each change as a (key, type, value) row.
package com.tencent.a.b;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;

import com.tencent.a.b.c.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class b_2 implements SharedPreferences.Editor {
	private final ContentResolver resolver;
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Set<String> removed = new HashSet<String>();
	private boolean clear;

	b_2(ContentResolver resolver) {
		this.resolver = resolver;
	}

	private SharedPreferences.Editor put(String key, Object value) {
		values.put(key, value);
		removed.remove(key);
		return this;
	}

	@Override
	public SharedPreferences.Editor putString(String key, String value) {
		return put(key, value);
	}

	@Override
	public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public SharedPreferences.Editor putInt(String key, int value) {
		return put(key, value);
	}

	@Override
	public SharedPreferences.Editor putLong(String key, long value) {
		return put(key, value);
	}

	@Override
	public SharedPreferences.Editor putFloat(String key, float value) {
		return put(key, value);
	}

	@Override
	public SharedPreferences.Editor putBoolean(String key, boolean value) {
		return put(key, value);
	}

	@Override
	public SharedPreferences.Editor remove(String key) {
		values.remove(key);
		removed.add(key);
		return this;
	}

	@Override
	public SharedPreferences.Editor clear() {
		clear = true;
		return this;
	}

	@Override
	public boolean commit() {
		try {
			if (clear) {
				resolver.delete(c_2.a, null, null);
				clear = false;
			}
			for (String key : removed) {
				resolver.delete(c_2.a, "key = ?", new String[] { key });
			}
			for (Map.Entry<String, Object> entry : values.entrySet()) {
				ContentValues row = new ContentValues();
				row.put("key", entry.getKey());
				row.put("type", com.tencent.a.b.c.b_2.a(entry.getValue()));
				row.put("value", String.valueOf(entry.getValue()));
				resolver.insert(c_2.a, row);
			}
			removed.clear();
			values.clear();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void apply() {
		commit();
	}
}
