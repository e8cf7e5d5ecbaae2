/*
 * Wraps one ShareInfo reference passed to the constructor, returned unchanged by getShareInfo.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.ShareInfo;

/**
 * 分享
 */

public class ShareEvent {
    private ShareInfo shareInfo;

    public ShareEvent(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
