// Stand-in for a part of the WeChat SDK: the editor of the preferences held behind its content provider. Nothing
// that the app starts reaches it, so it writes nothing.
package com.tencent.a.b;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import java.util.Set;

final class ProviderPreferencesEditor implements SharedPreferences.Editor {

	ProviderPreferencesEditor(ContentResolver resolver) {
	}

	@Override
	public SharedPreferences.Editor putString(String key, String value) {
		return this;
	}

	@Override
	public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
		return this;
	}

	@Override
	public SharedPreferences.Editor putInt(String key, int value) {
		return this;
	}

	@Override
	public SharedPreferences.Editor putLong(String key, long value) {
		return this;
	}

	@Override
	public SharedPreferences.Editor putFloat(String key, float value) {
		return this;
	}

	@Override
	public SharedPreferences.Editor putBoolean(String key, boolean value) {
		return this;
	}

	@Override
	public SharedPreferences.Editor remove(String key) {
		return this;
	}

	@Override
	public SharedPreferences.Editor clear() {
		return this;
	}

	/**
	 * This always returns false, as for a failed write; a working editor returns true once the
	 * values are stored.
	 */
	@Override
	public boolean commit() {
		return false;
	}

	@Override
	public void apply() {
	}
}
