package com.im.zhsy.view.loopview.internal;

/**
 * One banner page: its image and what a tap on it opens.
 */
public class ItemData {

    private String imgUrl;
    private String contentid;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
