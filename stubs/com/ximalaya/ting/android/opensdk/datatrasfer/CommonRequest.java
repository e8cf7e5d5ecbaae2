// Stand-in for the Ximalaya open SDK, written from this app's calls; not the original library. The
// audio service is not available: requests answer onError.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.Map;

public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void setAppkey(String appKey) {
    }

    public void setPackid(String packId) {
    }

    public void init(Context context, String appSecret, DeviceInfoProviderDefault provider) {
    }

    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        callBack.onError(-1, "not available");
    }
}
