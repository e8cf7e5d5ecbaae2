/*
 * Wraps a list of ImageItem. The constructor keeps the caller's list itself, so later changes to
 * that list show through getList.
 */
package com.im.zhsy.event;

import com.im.zhsy.common.image.ImageItem;
import java.util.List;

/**
 * 图片选择完成
 */

public class ListImageItemEvent {
    private List<ImageItem> list;

    public ListImageItemEvent(List<ImageItem> list) {
        this.list = list;
    }

    public List<ImageItem> getList() {
        return list;
    }
}
