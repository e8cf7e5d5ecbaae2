package com.kc.openset.ad;

import com.kc.openset.util.ExtraUtil;

/**
 * Runs on the UI thread when the SDK confirms the reward; grants it with the source's extra.
 */
public class KsRewardVerifyTask implements Runnable {

    public final KsRewardInteractionListener outer;

    public KsRewardVerifyTask(KsRewardInteractionListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.listener.onReward(ExtraUtil.getExtra(outer.outer.source));
    }
}
