/*
 * Runs on the UI thread after a splash load fails: it empties the container, reports the raw code,
 * then tells the app listener and loadListener. The listener's code gets an "al" prefix, so SDK
 * code "40001" arrives as "al40001" while the tracker receives "40001".
 */
package com.kc.openset.ad;

import com.kc.openset.common.TrackingReporter;
import com.kc.openset.util.LogUtil;

public class SplashLoadFailTask implements Runnable {

    public final SplashLoadListener outer;
    public final String message;

    public final String code;

    public SplashLoadFailTask(SplashLoadListener outer, String code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        outer.container.removeAllViews();
        TrackingReporter.report("http://track.adtracker.example/error/log",outer.activity,outer.source,outer.channel,0,outer.splashAd.getPlatformName(),code);
        LogUtil.log("showSplashError","code:"+"al"+code+"---code:message:"+message);
        outer.listener.onItemError("al"+code, message);
        outer.loadListener.onerror();
    }
}
