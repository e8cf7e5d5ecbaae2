// Stand-in for the mob68 ad SDK, written from this app's calls; not the original library.
package com.mob68.ad.listener;

import java.util.HashMap;

public interface IRewardVideoAdListener {
    void onAdPreSuccess();

    void onAdSuccess();

    void onAdFailed(String message);

    void onAdClick(long time);

    void onVideoPlayStart();

    void onVideoPlayClose(long time);

    void onVideoPlayError(String message);

    void onVideoPlayComplete();

    void onReward(HashMap<String, String> data);

    void onLandingPageOpen();

    void onLandingPageClose();
}
