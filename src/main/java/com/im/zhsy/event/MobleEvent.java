/*
 * Carries one mobile number string, fixed at construction and read back through getMobile.
 */
package com.im.zhsy.event;

/**
 * 拨打电话
 */

public class MobleEvent {
    private String mobile;

    public MobleEvent(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
