/*
 * Wraps one NewsContent object as an event, and its field has package access in addition to the
 * getter and setter.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.NewsContent;

/**
 * 视频分享
 */

public class HomeVedioShareEvent {
    NewsContent data;

    public HomeVedioShareEvent(NewsContent data) {
        this.data = data;
    }

    public NewsContent getData() {
        return data;
    }

    public void setData(NewsContent data) {
        this.data = data;
    }
}
