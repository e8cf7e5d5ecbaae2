/*
 * Holds one message entry: title, description, a content id, a sub url, a user id and a creation
 * time. All of them are plain strings with direct getters and setters.
 */
package com.im.zhsy.model;

public class MessageInfo extends BaseInfo {

    private String contentid;
    /**
     * Kept as a string, not a number, so ordering or date math needs parsing by the caller; no
     * format is checked here.
     */
    private String create_time;
    private String description;
    private String suburl;
    private String title;
    private String uid;

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSuburl() {
        return suburl;
    }

    public void setSuburl(String suburl) {
        this.suburl = suburl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
