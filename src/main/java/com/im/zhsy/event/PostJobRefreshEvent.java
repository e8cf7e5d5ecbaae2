/*
 * Carries one id string, set in the constructor and read back.
 */
package com.im.zhsy.event;

/**
 * 职位刷新
 */

public class PostJobRefreshEvent {
    private String id;

    public PostJobRefreshEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
