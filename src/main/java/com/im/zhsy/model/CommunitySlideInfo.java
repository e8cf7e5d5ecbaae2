/*
 * Holds three strings, image, note and pid, as a BaseInfo subtype; each getter returns exactly
 * what its setter stored, or null if never set.
 */
package com.im.zhsy.model;

public class CommunitySlideInfo extends BaseInfo {

    private String image;
    private String note;
    private String pid;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
