package com.kc.openset.ad;

import com.kc.openset.util.ExtraUtil;

/**
 * Runs on the UI thread when the reward video finishes playing.
 */
public class KsRewardVideoEndTask implements Runnable {

    public final KsRewardInteractionListener outer;

    public KsRewardVideoEndTask(KsRewardInteractionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.listener.onVideoEnd(ExtraUtil.getExtra(outer.outer.source));
    }
}
