/*
 * Bundles six strings and one int for a share. Each field is set only by the single constructor
 * and read through its own getter, so a subscriber gets exactly what the poster passed.
 */
package com.im.zhsy.event;

/**
 * 动态分享
 */

public class CircleShareEvent {
    private String url;
    private String image;
    private String title;
    private String des;
    private String tuid;
    private String contentid;
    private int recomment;

    /**
     * Arguments are stored in declaration order; because the first six are all Strings, passing
     * two of them swapped still compiles but swaps the fields.
     */
    public CircleShareEvent(String url, String image, String title, String des, String tuid, String contentid, int recomment) {
        this.url = url;
        this.image = image;
        this.title = title;
        this.des = des;
        this.tuid = tuid;
        this.contentid = contentid;
        this.recomment = recomment;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getTuid() {
        return tuid;
    }

    public String getContentid() {
        return contentid;
    }

    public int getRecomment() {
        return recomment;
    }
}
