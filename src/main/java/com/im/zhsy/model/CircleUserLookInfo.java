/*
 * Holds nine string fields, among them contentid, module, title, uid and update_time, as a
 * BaseInfo subtype, with getters and setters that store and return each value unchanged.
 */
package com.im.zhsy.model;

public class CircleUserLookInfo extends BaseInfo {

    private String contentid;
    private String description;
    /**
     * module is a free string; the class checks no set of allowed values.
     */
    private String module;
    /**
     * theadpic and tnickname are stored apart from thumb and title; each setter changes only its
     * own field.
     */
    private String theadpic;
    private String thumb;
    private String title;
    private String tnickname;
    private String uid;
    /**
     * update_time is kept as a String, not a number, so ordering or comparing records by it needs
     * parsing outside this class.
     */
    private String update_time;

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTheadpic() {
        return theadpic;
    }

    public void setTheadpic(String theadpic) {
        this.theadpic = theadpic;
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

    public String getTnickname() {
        return tnickname;
    }

    public void setTnickname(String tnickname) {
        this.tnickname = tnickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
