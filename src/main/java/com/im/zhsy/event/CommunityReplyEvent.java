/*
 * Wraps one MainCommunityInfo object as an event, and the constructor and setter both store the
 * reference as given.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MainCommunityInfo;

/**
 * 回复成功
 */

public class CommunityReplyEvent {
    private MainCommunityInfo data;

    public MainCommunityInfo getData() {
        return data;
    }

    public void setData(MainCommunityInfo data) {
        this.data = data;
    }

    public CommunityReplyEvent(MainCommunityInfo data) {
        this.data = data;
    }
}
