/*
 * Carries a single content id string, given at construction and readable or replaceable
 * afterwards.
 */
package com.im.zhsy.event;

/**
 * 圈子跳转
 */

public class CircleRecommentEvent {
    private String contentid;

    public CircleRecommentEvent(String contentid) {
        this.contentid = contentid;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }
}
