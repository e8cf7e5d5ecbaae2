// Stand-in for the Kuaishou ad SDK, written from this app's calls; not the original library. No
// reward video is ever loaded, so these callbacks never fire.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
