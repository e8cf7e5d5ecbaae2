package com.kc.openset.ad;

import com.kc.openset.common.TrackingReporter;

/**
 * Runs on the UI thread after the reward video is clicked: reports the click, then tells the
 * listener.
 */
public class KsRewardClickTask implements Runnable {

    public final KsRewardInteractionListener outer;

    public KsRewardClickTask(KsRewardInteractionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        KsRewardVideoLoadListener load = outer.outer;
        TrackingReporter.report("http://track.adtracker.example/track/event/click",load.activity,load.source,load.channel,4,load.platformName);
        load.listener.onClick();
    }
}
