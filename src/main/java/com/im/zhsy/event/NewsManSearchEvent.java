/*
 * EventBus message that carries the chosen community. HomeNewsManFragment filters its list by that
 * community's id, or shows every community when the data is null.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.LocalCommunityInfo;

/**
 * 在小区选择列表选择小区之后会刷新
 */
public class NewsManSearchEvent {

    private LocalCommunityInfo data;

    public LocalCommunityInfo getData() {
        return data;
    }

    public void setData(LocalCommunityInfo data) {
        this.data = data;
    }

    public NewsManSearchEvent(LocalCommunityInfo data) {
        this.data = data;
    }
}
