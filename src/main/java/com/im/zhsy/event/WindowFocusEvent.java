/*
 * Carries one boolean focus flag, set at construction and read through isHasFocus.
 */
package com.im.zhsy.event;

/**
 * 主页窗口焦点变化
 */

public class WindowFocusEvent {
    private boolean hasFocus;

    public WindowFocusEvent(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }
}
