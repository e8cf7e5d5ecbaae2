package com.kc.openset.ad;

import com.kc.openset.common.TrackingReporter;

/**
 * Runs on the UI thread when the reward video starts: reports the impression, then calls onShow
 * and onVideoStart.
 */
public class KsRewardVideoStartTask implements Runnable {

    public final KsRewardInteractionListener outer;

    public KsRewardVideoStartTask(KsRewardInteractionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        KsRewardVideoLoadListener load = outer.outer;
        TrackingReporter.report("http://track.adtracker.example/track/event/imp",load.activity,load.source,load.channel,4,load.platformName);
        load.listener.onShow();
        load.listener.onVideoStart();
    }
}
