/*
 * Wraps one MainChainnelInfo object as an event. The constructor takes it, and the getter and
 * setter work on the same field.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MainChainnelInfo;

/**
 * 展示频道列表选择
 */

public class HomeChannelEvent {
    private MainChainnelInfo mainChainnelInfo;

    public HomeChannelEvent(MainChainnelInfo mainChainnelInfo) {
        this.mainChainnelInfo = mainChainnelInfo;
    }

    public MainChainnelInfo getMainChainnelInfo() {
        return mainChainnelInfo;
    }

    public void setMainChainnelInfo(MainChainnelInfo mainChainnelInfo) {
        this.mainChainnelInfo = mainChainnelInfo;
    }
}
