package org.kymjs.aframe.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Small working replacement for KJFrame's ViewInject (toasts without a Context), written from this
 * app's calls; not the original library.
 */
public class ViewInject {

	public static void toast(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	public static void longToast(String msg) {
		show(msg, Toast.LENGTH_LONG);
	}

	private static void show(String msg, int duration) {
		Context app = app();
		if (app != null) {
			Toast.makeText(app, msg, duration).show();
		}
	}

	/** The running Application, taken from the framework's ActivityThread; null if unavailable. */
	static Context app() {
		try {
			return (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}
}
