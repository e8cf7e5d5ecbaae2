/*
 * Holds a MediaBean and its position; the no-argument constructor leaves data null and pos zero.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MediaBean;

/**
 * 相册选图变化
 */

public class PhotoEvent {
    private MediaBean data;
    private int pos;

    public PhotoEvent() {
    }

    public PhotoEvent(MediaBean data, int pos) {
        this.data = data;
        this.pos = pos;
    }
}
