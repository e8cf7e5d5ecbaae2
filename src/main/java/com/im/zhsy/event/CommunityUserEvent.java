/*
 * Carries one uid string, set in the constructor and exposed read-only.
 */
package com.im.zhsy.event;

/**
 * 查看论坛用户
 */

public class CommunityUserEvent {
    private String uid;

    public CommunityUserEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
