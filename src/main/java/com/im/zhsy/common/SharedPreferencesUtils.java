/*
 * Stores app settings in one private SharedPreferences file obtained from the App instance.
 * setParam picks the typed putter from the value's runtime class, and getParam picks the getter
 * from the default's class, so a key must be read with a default of the same type it was written
 * with; SharedPreferences throws ClassCastException on a mismatch.
 */
package com.im.zhsy.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.im.zhsy.App;

/**
 * App settings in SharedPreferences; each value's type follows the value stored or, when reading,
 * the default passed.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            // Passing null removes the key instead of storing anything.
            editor.remove(key);
        } else {
            // Every other type is stored as text, e.g. a Double 1.5 becomes "1.5" and reads back
            // as a String, since getParam has no Double branch.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // With a null default an absent key yields null; any other default is compared as its
        // string form.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
