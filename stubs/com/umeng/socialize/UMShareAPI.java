// Stand-in for the Umeng share SDK, written from this app's calls; not the original library.
// Sign-in through other platforms is not available: getPlatformInfo answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 0, new Throwable("not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
