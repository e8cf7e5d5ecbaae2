/*
 * Wraps one TextSizeInfo object as an event. The constructor stores it, and the getter and setter
 * work on it.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.TextSizeInfo;

/**
 * 字体改变
 */

public class TypefaceEvent {
    private TextSizeInfo sizeInfo;

    public TypefaceEvent(TextSizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public TextSizeInfo getSizeInfo() {
        return sizeInfo;
    }

    public void setSizeInfo(TextSizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
    }
}
