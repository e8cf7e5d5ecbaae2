// Stand-in for the OpenSet ad SDK's event tracker, written from this app's calls; not the original
// library. With ads not available there is nothing to report, so no event is sent.
package com.kc.openset.common;

import android.app.Activity;

public class TrackingReporter {
    public static void report(String url, String param) {
    }

    public static void report(String url, Activity activity, String source, String channel, int type, String platform) {
    }

    public static void report(String url, Activity activity, String source, String channel, int type, String platform, String error) {
    }
}
