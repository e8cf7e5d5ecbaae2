// Stand-in for the Getui one-key login SDK, written from this app's calls; not the original library.
// One-key login is not available: every request answers onFailed.
package com.g.gysdk;

import com.g.gysdk.cta.ELoginThemeConfig;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        callBack.onFailed(new GYResponse(null, "not available"));
    }

    public void eAccountLogin(ELoginThemeConfig config, GyCallBack callBack) {
        callBack.onFailed(new GYResponse(null, "not available"));
    }

    public void finishAuthActivity() {
    }

    public void cancelELogin() {
    }
}
