// Stand-in for the Getui push SDK, written from this app's calls; not the original library. Push is
// not available, so the intent service is never started.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }
}
