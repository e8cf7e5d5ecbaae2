/*
 * Wraps a single UmengPushBodyInfo body on BaseInfo; body stays null until set.
 */
package com.im.zhsy.model;

/**
 * 友盟推送信息
 */

public class UmengPushInfo extends BaseInfo {

    private UmengPushBodyInfo body;

    public UmengPushBodyInfo getBody() {
        return body;
    }

    public void setBody(UmengPushBodyInfo body) {
        this.body = body;
    }
}
