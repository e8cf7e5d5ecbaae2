/*
 * Reads and writes single keys in a private SharedPreferences file chosen by name; each write goes
 * through apply.
 */
package org.kymjs.aframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small working replacement for KJFrame's PreferenceHelper (SharedPreferences by file name),
 * written from this app's calls; not the original library.
 */
public class PreferenceHelper {

	private static SharedPreferences sp(Context context, String fileName) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public static void write(Context context, String fileName, String k, int v) {
		sp(context, fileName).edit().putInt(k, v).apply();
	}

	public static void write(Context context, String fileName, String k, boolean v) {
		sp(context, fileName).edit().putBoolean(k, v).apply();
	}

	public static void write(Context context, String fileName, String k, String v) {
		sp(context, fileName).edit().putString(k, v).apply();
	}

	public static String readString(Context context, String fileName, String k) {
		return sp(context, fileName).getString(k, "");
	}

	public static boolean readBoolean(Context context, String fileName, String k, boolean defv) {
		return sp(context, fileName).getBoolean(k, defv);
	}

	public static void clean(Context context, String fileName) {
		sp(context, fileName).edit().clear().apply();
	}
}
