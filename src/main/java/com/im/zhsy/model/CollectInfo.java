/*
 * Holds one record as a BaseInfo subtype: an int actiontype, a long time and string fields
 * including json, with getters and setters that pass values through unchanged.
 */
package com.im.zhsy.model;

public class CollectInfo extends BaseInfo {

    /**
     * actiontype starts at 0 and accepts any int.
     */
    private int actiontype;
    private String contentid;
    /**
     * json is only a String here; nothing in this class parses it or checks that it is valid JSON.
     */
    private String json;
    private String tag;
    private String thumb;
    private long time;
    private String title;

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
