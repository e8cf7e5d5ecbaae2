package com.kc.openset.ad;

import com.kc.openset.common.TrackingReporter;
import com.kc.openset.util.LogUtil;

/**
 * Runs on the UI thread after playback fails: reports and logs the error, then tells the listener
 * with a "ks" prefixed code, e.g. code 3 becomes "ks3".
 */
public class KsRewardVideoErrorTask implements Runnable {

    public final KsRewardInteractionListener outer;
    public final int code;
    public final int extra;

    public KsRewardVideoErrorTask(KsRewardInteractionListener outer, int code, int extra) {
        this.outer = outer;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public void run() {
        KsRewardVideoLoadListener load = outer.outer;
        TrackingReporter.report("http://track.adtracker.example/error/log",load.activity,load.source,load.channel,4,load.platformName,code+"");
        LogUtil.log("showRewardVodeoError","code:"+"ks"+code+"---extra:"+extra);
        load.listener.onError("ks"+code, extra+"");
    }
}
