/*
 * Forwards each reward-video interaction callback from the ad SDK to the UI thread of
 * outer.activity by posting a small task object built around this listener, so the task can reach
 * the load listener's state through outer. Play start, play end and reward verification are each
 * bracketed by two log lines. runOnUiThread runs the task at once when already on the UI thread
 * and queues it otherwise, so the second log may come before or after the task.
 */
package com.kc.openset.ad;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final KsRewardVideoLoadListener outer;

    public KsRewardInteractionListener(KsRewardVideoLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        outer.activity.runOnUiThread(new KsRewardClickTask(this));
    }

    @Override
    public void onPageDismiss() {
        outer.activity.runOnUiThread(new KsRewardDismissTask(this));
    }

    @Override
    public void onVideoPlayError(final int code, final int extra) {
        outer.activity.runOnUiThread(new KsRewardVideoErrorTask(this,code,extra));
    }

    @Override
    public void onVideoPlayEnd() {
        Log.e("oset-reward","onVideoPlayEnd-1");
        outer.activity.runOnUiThread(new KsRewardVideoEndTask(this));
        Log.e("oset-reward","onVideoPlayEnd-2");
    }

    @Override
    public void onVideoPlayStart() {
        Log.e("oset-reward","onVideoPlayStart-1");
        outer.activity.runOnUiThread(new KsRewardVideoStartTask(this));
        Log.e("oset-reward","onVideoPlayStart-2");
    }

    @Override
    public void onRewardVerify() {
        Log.e("oset-reward","onRewardVerify-1");
        outer.activity.runOnUiThread(new KsRewardVerifyTask(this));
        Log.e("oset-reward","onRewardVerify-2");
    }
}
