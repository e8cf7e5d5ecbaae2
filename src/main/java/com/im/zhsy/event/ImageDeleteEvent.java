/*
 * Wraps one MediaBean object as an event, set at construction and available through the getter and
 * setter.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.MediaBean;

/**
 * 图片删除成功
 */

public class ImageDeleteEvent {
    private MediaBean data;

    public ImageDeleteEvent(MediaBean data) {
        this.data = data;
    }

    public MediaBean getData() {
        return data;
    }

    public void setData(MediaBean data) {
        this.data = data;
    }
}
