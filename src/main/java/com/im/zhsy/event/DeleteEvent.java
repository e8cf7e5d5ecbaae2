/*
 * Carries two independent string ids, contentid and tuid, both set by the constructor. Either one
 * can be read or replaced later without touching the other.
 */
package com.im.zhsy.event;

/**
 * 删除视频小视频刷新
 */

public class DeleteEvent {
    private String contentid;//删除刷新列表
    private String tuid;//自发布视频删除

    public DeleteEvent(String contentid, String tuid) {
        this.contentid = contentid;
        this.tuid = tuid;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }
}
