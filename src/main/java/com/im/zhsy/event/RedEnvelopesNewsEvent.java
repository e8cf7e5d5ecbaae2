/*
 * Carries a single long id, actid, set at construction and readable or replaceable afterwards.
 */
package com.im.zhsy.event;

/**
 * 红包刷新
 */

public class RedEnvelopesNewsEvent {
    private long actid;

    public RedEnvelopesNewsEvent(long actid) {
        this.actid = actid;
    }

    public long getActid() {
        return actid;
    }

    public void setActid(long actid) {
        this.actid = actid;
    }
}
