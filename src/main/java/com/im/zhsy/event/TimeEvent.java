/*
 * Carries one time string, and the no-argument constructor leaves it null until setTime is called.
 */
package com.im.zhsy.event;

/**
 * 时间改变
 */

public class TimeEvent {
    private String time;

    public TimeEvent(String time) {
        this.time = time;
    }

    public TimeEvent() {
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
