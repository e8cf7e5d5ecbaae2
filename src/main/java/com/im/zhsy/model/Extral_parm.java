/*
 * Extra parameters for a content item: a live state and show flag, the bbs_ fields, and picture
 * and video details, all with bare accessors. Four fields are declared at the top and five at the
 * bottom after the accessors; their placement has no effect.
 */
package com.im.zhsy.model;

public class Extral_parm extends BaseInfo {

    /**
     * live_state is a String while live_show below is an int; the two are independent and nothing
     * keeps them in step.
     */
    private String live_state;
    private String bbs_fid;
    private String bbs_fname;
    private String bbs_fthumb;

    public String getBbs_fthumb() {
        return bbs_fthumb;
    }

    public void setBbs_fthumb(String bbs_fthumb) {
        this.bbs_fthumb = bbs_fthumb;
    }

    public String getBbs_fid() {
        return bbs_fid;
    }

    public void setBbs_fid(String bbs_fid) {
        this.bbs_fid = bbs_fid;
    }

    public String getBbs_fname() {
        return bbs_fname;
    }

    public void setBbs_fname(String bbs_fname) {
        this.bbs_fname = bbs_fname;
    }

    public String getBbs_author() {
        return bbs_author;
    }

    public void setBbs_author(String bbs_author) {
        this.bbs_author = bbs_author;
    }

    public String getBbs_avatar() {
        return bbs_avatar;
    }

    public void setBbs_avatar(String bbs_avatar) {
        this.bbs_avatar = bbs_avatar;
    }

    public int getLive_show() {
        return live_show;
    }

    public void setLive_show(int live_show) {
        this.live_show = live_show;
    }

    public String getPic_count() {
        return pic_count;
    }

    public void setPic_count(String pic_count) {
        this.pic_count = pic_count;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getLive_state() {
        return live_state;
    }

    public void setLive_state(String live_state) {
        this.live_state = live_state;
    }

    private String bbs_author;
    private String bbs_avatar;
    private int live_show;
    /**
     * pic_count and video_length are stored as text with no parsing or number check, so a caller
     * must handle non-numeric or null values.
     */
    private String pic_count;
    private String video_length;
}
