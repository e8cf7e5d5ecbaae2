/*
 * EventBus message that carries one LocalCommunityInfo. NewDynamicLocalFragment receives it on the
 * main thread and uses it to ask whether the user wants to leave that community.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.LocalCommunityInfo;

public class DynamicDeleteEvent {

    private  LocalCommunityInfo data;

    public DynamicDeleteEvent(LocalCommunityInfo data) {
        this.data = data;
    }

    public LocalCommunityInfo getData() {
        return data;
    }

    public void setData(LocalCommunityInfo data) {
        this.data = data;
    }
}
