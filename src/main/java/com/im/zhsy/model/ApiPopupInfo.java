/*
 * Popup fields on top of ApiBaseInfo: a second count, content id, link, thumbnail and suburl,
 * stored and returned without checks.
 */
package com.im.zhsy.model;

public class ApiPopupInfo extends ApiBaseInfo {

    /**
     * If unset it stays 0, which by the note means no jump; negative values are not rejected.
     */
    private int second;//0表示不跳转
    private String contentid;
    private String link;
    private String thumb;
    private int suburl;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSuburl() {
        return suburl;
    }

    public void setSuburl(int suburl) {
        this.suburl = suburl;
    }

}
