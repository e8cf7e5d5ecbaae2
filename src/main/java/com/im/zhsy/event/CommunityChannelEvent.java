/*
 * Carries one boolean flag, fixed at construction and exposed through isAdd and setAdd.
 */
package com.im.zhsy.event;

/**
 * 社区圈子
 */

public class CommunityChannelEvent {
    private boolean isAdd;

    public CommunityChannelEvent(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
