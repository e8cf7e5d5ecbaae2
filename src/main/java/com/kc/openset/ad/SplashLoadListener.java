/*
 * Carries the context of one loadSplashAd call to the SDK's load callbacks. Success only reports
 * request_success, and neither listener is called there, because onShow comes from the interaction
 * listener. Failure is posted to the activity's UI thread as a SplashLoadFailTask, which reads the
 * public final fields below, so the container is cleared on that thread.
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.sdk.android.cloudcode.AdLoadListener;
import com.kc.openset.OSETListener;
import com.kc.openset.common.TrackingReporter;
import com.kc.openset.listener.SDKItemLoadListener;

public class SplashLoadListener implements AdLoadListener {

    public final Activity activity;
    public final String source;
    public final String channel;
    public final OSETListener listener;
    public final ViewGroup container;
    public final SDKItemLoadListener loadListener;
    public final SplashAd splashAd;

    public SplashLoadListener(SplashAd splashAd,Activity activity, String source,String channel, ViewGroup container, OSETListener listener, SDKItemLoadListener loadListener) {
        this.splashAd = splashAd;
        this.activity = activity;
        this.source = source;
        this.channel = channel;
        this.container = container;
        this.listener = listener;
        this.loadListener = loadListener;
    }

    @Override
    public void loadSuccess() {
        TrackingReporter.report("http://track.adtracker.example/track/event/request_success",activity,source,channel,0,splashAd.getPlatformName());
    }

    @Override
    public void loadFail(final String code, final String message) {
        activity.runOnUiThread(new SplashLoadFailTask(this,code, message));
    }

}
