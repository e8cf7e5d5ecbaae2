/*
 * Wraps one WechatUserInfo in an event object; the held value is set by the constructor and can be
 * replaced through its setter.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.WechatUserInfo;

public class WechatEvent {
    private WechatUserInfo userInfo;

    public WechatEvent(WechatUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public WechatUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WechatUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
