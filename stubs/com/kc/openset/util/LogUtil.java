// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset.util;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
