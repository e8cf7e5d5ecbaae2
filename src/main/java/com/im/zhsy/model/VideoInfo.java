/*
 * Pairs a thumb string with a url string, each null until set, with no validation in the setters.
 */
package com.im.zhsy.model;

public class VideoInfo extends BaseInfo {

    private String thumb;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
