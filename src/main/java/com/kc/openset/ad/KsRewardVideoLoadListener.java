package com.kc.openset.ad;

import android.app.Activity;

import com.kc.openset.OSETVideoListener;

/**
 * One Kuaishou reward-video request: the activity whose UI thread runs the interaction tasks, the
 * listener they forward to, and the source and channel they report under platformName.
 */
public class KsRewardVideoLoadListener {

    public final Activity activity;
    public final String source;
    public final String channel;
    public final OSETVideoListener listener;
    public String platformName = "kuaishou";

    public KsRewardVideoLoadListener(Activity activity, String source, String channel, OSETVideoListener listener) {
        this.activity = activity;
        this.source = source;
        this.channel = channel;
        this.listener = listener;
    }
}
