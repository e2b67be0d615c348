/*
 * Answers SharedPreferences reads by querying a content provider's key, type and value rows and
 * decoding each row with PreferenceValue.decode. The typed getters all go through getValue, which
 * runs a single-key query. That query returns null when there is no row, when the cursor is null
 * or when any exception is thrown, so in each of these cases the getter falls back to the caller's
 * default. edit hands out one lazily built editor that shares the same resolver.
 */
package com.tencent.a.b;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.tencent.a.b.c.PreferenceValue;
import com.tencent.a.b.c.PreferencesProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Read access to preferences stored behind a content provider; writes go through the editor.
public final class ProviderPreferences implements SharedPreferences {
  /**
   * Every read queries the provider again. Only getAll keeps results, in values.
   */
  private final ContentResolver resolver;
  /**
   * This same map instance is what getAll returns, so each later call to getAll clears and refills
   * the map that earlier callers hold.
   */
  private final HashMap values = new HashMap();
  private ProviderPreferencesEditor editor = null;
  /**
   * The projection is shared by both queries; column positions are looked up by name, so the order
   * here does not matter.
   */
  private final String[] columns = { "_id", "key", "type", "value" };

  public ProviderPreferences(Context context) {
    this.resolver = context.getContentResolver();
  }

  @Override
  public final boolean contains(String key) {
    // Reports false in every case where getValue yields null: no matching row, a null cursor or a
    // failed query.
    return this.getValue(key) != null;
  }

  @Override
  public final SharedPreferences.Editor edit() {
    // The editor is created on the first call and cached, so every call to edit on this instance
    // returns the same editor.
    if (this.editor == null) {
      this.editor = new ProviderPreferencesEditor(this.resolver);
    }
    return this.editor;
  }

  @Override
  public final Map getAll() {
    try {
      Cursor cursor = this.resolver.query(PreferencesProvider.CONTENT_URI, this.columns, null, null, null);

      // A null cursor or an exception returns null.
      if (cursor == null) {
        return null;
      }

      int keyIndex = cursor.getColumnIndex("key");
      int typeIndex = cursor.getColumnIndex("type");
      int valueIndex = cursor.getColumnIndex("value");

      this.values.clear();
      while (cursor.moveToNext()) {
        // If the same key appears in several rows, the last row read overwrites the earlier ones
        // in values.
        Object value = PreferenceValue.decode(cursor.getInt(typeIndex), cursor.getString(valueIndex));
        // values is refilled from the rows on every call, so removed keys drop out.
        this.values.put(cursor.getString(keyIndex), value);
      }

      cursor.close();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }

    return this.values;
  }

  @Override
  public final boolean getBoolean(String key, boolean defValue) {
    Object value = this.getValue(key);
    // There is no conversion between types; for example, an Integer 1 stored under the key fails
    // the Boolean check, so defValue is returned.
    if ((value != null) && ((value instanceof Boolean))) {
      return ((Boolean)value).booleanValue();
    }
    return defValue;
  }

  @Override
  public final float getFloat(String key, float defValue) {
    Object value = this.getValue(key);
    if ((value != null) && ((value instanceof Float))) {
      return ((Float)value).floatValue();
    }
    return defValue;
  }

  @Override
  public final int getInt(String key, int defValue) {
    Object value = this.getValue(key);
    // There is no widening either: a Long stored for the key fails the Integer check, so getInt
    // returns defValue.
    if ((value != null) && ((value instanceof Integer))) {
      return ((Integer)value).intValue();
    }
    return defValue;
  }

  @Override
  public final long getLong(String key, long defValue) {
    Object value = this.getValue(key);
    if ((value != null) && ((value instanceof Long))) {
      return ((Long)value).longValue();
    }
    return defValue;
  }

  @Override
  public final String getString(String key, String defValue) {
    Object value = this.getValue(key);
    if ((value != null) && ((value instanceof String))) {
      return (String)value;
    }
    return defValue;
  }

  @Override
  public final Set getStringSet(String key, Set defValues)
  {
    return null;
  }

  @Override
  public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
  {
  }

  @Override
  public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
  {
  }

  private Object getValue(String key) {
    Object result = null;
    try {
      // The key is bound as a selection argument, so it matches the key column exactly; if several
      // rows match, only the first one is read.
      Cursor cursor = this.resolver.query(PreferencesProvider.CONTENT_URI, this.columns, "key = ?", new String[] { key }, null);

      if (cursor == null) {
        return null;
      }

      int typeIndex = cursor.getColumnIndex("type");
      int valueIndex = cursor.getColumnIndex("value");

      // An empty cursor leaves result null, which the callers treat the same as a missing key.
      if (cursor.moveToFirst()) {
        result = PreferenceValue.decode(cursor.getInt(typeIndex), cursor.getString(valueIndex));
      }
      cursor.close();
    } catch (Exception ex) {
      ex.printStackTrace();
      result = null;
    }

    return result;
  }
}
