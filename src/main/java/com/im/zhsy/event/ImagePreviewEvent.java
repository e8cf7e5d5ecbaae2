/*
 * Holds one url string, fixed in the constructor and read back through getUrl.
 */
package com.im.zhsy.event;

/**
 * 图片预览
 */

public class ImagePreviewEvent {
    private String url;

    public ImagePreviewEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
