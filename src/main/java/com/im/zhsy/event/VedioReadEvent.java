/*
 * Carries one long duration, set in the constructor and read through getDuration.
 */
package com.im.zhsy.event;

/**
 * 视频观看时长
 */

public class VedioReadEvent {
    private long duration;

    public VedioReadEvent(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
