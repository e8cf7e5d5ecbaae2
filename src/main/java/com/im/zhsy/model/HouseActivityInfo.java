/*
 * Holds one record as a BaseInfo subtype: string fields count, desc, photo, title and url plus an
 * int status, each passed through its getter and setter unchanged.
 */
package com.im.zhsy.model;

public class HouseActivityInfo extends BaseInfo {

    /**
     * count is a String, so summing or comparing counts needs parsing outside this class.
     */
    private String count;
    private String desc;
    private String photo;
    /**
     * status starts at 0 and accepts any int.
     */
    private int status;
    private String title;
    private String url;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
