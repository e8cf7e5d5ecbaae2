/*
 * One activity list entry with a number, status, stime, thumbnail, title and url, used as the
 * element type of ApiActivityListInfo's list.
 */
package com.im.zhsy.model;

public class ActivityInfo1 extends BaseInfo {

    /**
     * num is stored as text, so sorting numerically needs parsing first.
     */
    private String num;
    /**
     * status is an int that defaults to 0 when never set; its values are not checked here.
     */
    private int status;
    private String stime;
    private String thumb;
    private String title;
    private String url;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
