/*
 * Wraps a single ImageItem reference passed to the constructor; getItem returns that same object.
 */
package com.im.zhsy.event;

import com.im.zhsy.common.image.ImageItem;

/**
 * 删除已选图片
 */

public class DeleteImageItemEvent {
    private ImageItem item;

    public DeleteImageItemEvent(ImageItem item) {
        this.item = item;
    }

    public ImageItem getItem() {
        return item;
    }
}
