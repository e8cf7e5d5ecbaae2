/*
 * Wraps one MainCommunityTableInfo object as an event, storing whatever reference the constructor
 * or setter receives.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MainCommunityTableInfo;

/**
 * 表单通知
 */

public class FormEvent {
    private MainCommunityTableInfo data;

    public FormEvent(MainCommunityTableInfo data) {
        this.data = data;
    }

    public MainCommunityTableInfo getData() {
        return data;
    }

    public void setData(MainCommunityTableInfo data) {
        this.data = data;
    }
}
