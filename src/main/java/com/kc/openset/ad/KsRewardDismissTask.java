package com.kc.openset.ad;

import com.kc.openset.common.TrackingReporter;
import com.kc.openset.util.ExtraUtil;

/**
 * Runs on the UI thread after the reward video page closes: reports the close, then tells the
 * listener with the source's extra.
 */
public class KsRewardDismissTask implements Runnable {

    public final KsRewardInteractionListener outer;

    public KsRewardDismissTask(KsRewardInteractionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        KsRewardVideoLoadListener load = outer.outer;
        TrackingReporter.report("http://track.adtracker.example/track/event/close",load.activity,load.source,load.channel,4,load.platformName);
        load.listener.onClose(ExtraUtil.getExtra(load.source));
    }
}
