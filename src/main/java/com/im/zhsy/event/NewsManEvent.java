/*
 * Wraps one UserInfo reference given to the constructor and hands back that same object.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.UserInfo;

/**
 * 选择记者
 */

public class NewsManEvent {
    private UserInfo userInfo;

    public NewsManEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
