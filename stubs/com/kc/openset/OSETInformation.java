// Stand-in for the OpenSet ad SDK's feed ads, written from this app's calls; not the original
// library. Ads are not available: show() answers onError on the main thread.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETInformation {
    private static final OSETInformation INSTANCE = new OSETInformation();

    public static OSETInformation getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, int width, int height, String placeId, int count, final OSETInformationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError("-1", "not available");
            }
        });
    }

    public void destory() {
    }
}
