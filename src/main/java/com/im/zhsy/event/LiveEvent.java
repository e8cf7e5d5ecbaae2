/*
 * Wraps one ApiLiveDtailInfo object as an event, set at construction and read or replaced through
 * the getter and setter.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.ApiLiveDtailInfo;

/**
 * 跳转直播详情页面
 */
public class LiveEvent {
    private ApiLiveDtailInfo info;

    public LiveEvent(ApiLiveDtailInfo info) {
        this.info = info;
    }

    public ApiLiveDtailInfo getInfo() {
        return info;
    }

    public void setInfo(ApiLiveDtailInfo info) {
        this.info = info;
    }
}
