// Stand-in for the Ximalaya open SDK, written from this app's calls; not the original library.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class DeviceInfoProviderDefault {
    public DeviceInfoProviderDefault(Context context) {
    }

    public String oaid() {
        return null;
    }
}
