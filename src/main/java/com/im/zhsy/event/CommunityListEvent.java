/*
 * Wraps one ApiCommunityListInfo object so it travels as a single event, and the constructor
 * stores the reference it is given.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.ApiCommunityListInfo;

/**
 * 获取社区列表
 */

public class CommunityListEvent {
    private ApiCommunityListInfo data;

    public CommunityListEvent(ApiCommunityListInfo data) {
        this.data = data;
    }

    public ApiCommunityListInfo getData() {
        return data;
    }

    public void setData(ApiCommunityListInfo data) {
        this.data = data;
    }
}
