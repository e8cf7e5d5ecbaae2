/*
 * Carries one tid string, set in the constructor and exposed read-only.
 */
package com.im.zhsy.event;

/**
 * 资讯按话题刷新
 */

public class InformationEvent {
    private String tid;

    public InformationEvent(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}
