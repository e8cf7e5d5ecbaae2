/*
 * Wraps one TopicInfo object as an event, storing the reference given to the constructor or
 * setter.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.TopicInfo;

/**
 * 添加话题
 */

public class TopicEvent {
    private TopicInfo data;

    public TopicEvent(TopicInfo data) {
        this.data = data;
    }

    public TopicInfo getData() {
        return data;
    }

    public void setData(TopicInfo data) {
        this.data = data;
    }
}
