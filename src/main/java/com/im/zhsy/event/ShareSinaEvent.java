/*
 * Wraps an Android Intent given to the constructor and hands that same Intent back.
 */
package com.im.zhsy.event;

import android.content.Intent;

/**
 * 新浪微博分享回调
 */

public class ShareSinaEvent {
    private Intent intent;

    public ShareSinaEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
