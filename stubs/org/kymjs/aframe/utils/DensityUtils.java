package org.kymjs.aframe.utils;

import android.content.Context;

/**
 * Small working replacement for KJFrame's DensityUtils, written from this app's calls; not the
 * original library.
 */
public class DensityUtils {

	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenW(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenH(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
