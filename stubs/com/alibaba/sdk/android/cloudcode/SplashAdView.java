// Stand-in for the Alibaba cloudcode ad SDK's splash view, written from this app's calls; not the
// original library. Ads are not available: loadAd answers the load listener's loadFail.
package com.alibaba.sdk.android.cloudcode;

import android.content.Context;
import android.widget.FrameLayout;

public class SplashAdView extends FrameLayout {
    private AdLoadListener loadListener;

    public interface SplashAdInteractListener {
        void onClicked();

        void onShowed();

        void jump();

        void onAction(int action, int millisUtilFinished);

        void onTimeOver();
    }

    public SplashAdView(Context context) {
        super(context);
    }

    public void setAdSlot(AdSlot adSlot) {
    }

    public void setAdLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdInteractListener(SplashAdInteractListener listener) {
    }

    public void loadAd() {
        loadListener.loadFail("-1", "not available");
    }
}
