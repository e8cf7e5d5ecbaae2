// Stand-in for the mob68 ad SDK's reward video, written from this app's calls; not the original
// library. Ads are not available: loadAd answers onAdFailed and nothing is ever shown.
package com.mob68.ad;

import android.app.Activity;
import android.content.Context;

import com.mob68.ad.listener.IRewardVideoAdListener;

public class RewardVideoAd {
    private static final RewardVideoAd INSTANCE = new RewardVideoAd();

    public static RewardVideoAd getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String adId, String gaid) {
    }

    public void setShowCloseWhenSlow(String show) {
    }

    public void loadAd(Activity activity, IRewardVideoAdListener listener) {
        listener.onAdFailed("not available");
    }

    public void showAd() {
    }
}
