/*
 * Carries a suburl and a contentid. Both are set once in the constructor and read back only
 * through getters, since there are no setters.
 */
package com.im.zhsy.event;

/**
 * 检查是否触发活动
 */

public class ActivityCheckEvent {
    private String suburl;
    private String contentid;

    public ActivityCheckEvent(String suburl, String contentid) {
        this.suburl = suburl;
        this.contentid = contentid;
    }

    public String getSuburl() {
        return suburl;
    }

    public String getContentid() {
        return contentid;
    }
}
