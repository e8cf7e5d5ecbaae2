// Stand-in for the Alibaba cloudcode ad SDK, written from this app's calls; not the original
// library. Ads are not available, so there is nothing to set up.
package com.alibaba.sdk.android.cloudcode;

import android.content.Context;

public class CloudCodeInitializer {
    public static void setOAID(String oaid) {
    }

    public static void init(Context context, String appHost, String appSecret) {
    }
}
