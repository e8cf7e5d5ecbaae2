/*
 * Holds one post entry with its thread and post ids, subject, title, message, author data, image,
 * counters kept as strings, a post date string and a numeric creation time. Each accessor reads or
 * writes its own field directly with no parsing or checks, so unset strings stay null and creatime
 * stays 0.
 */
package com.im.zhsy.model;

public class MainCommunityInfo extends BaseInfo {

    /**
     * author and authur are separate fields with separate accessor pairs. Setting one leaves the
     * other unchanged, so code must use the name its data is stored under.
     */
    private String author;
    private String authorid;
    private String authur;
    private String avatar;
    /**
     * Stored as a long while postdate and lastpost are strings; no conversion between them happens
     * here.
     */
    private long creatime;
    private String floor;
    private String image;
    private String lastpost;
    private String message;
    private String pid;
    private String postdate;
    /**
     * read and views hold counts as strings, so callers must parse them before doing arithmetic. A
     * non-numeric value is kept as given.
     */
    private String read;
    private String subject;
    private String tid;
    private String title;
    private String views;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getAuthur() {
        return authur;
    }

    public void setAuthur(String authur) {
        this.authur = authur;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreatime() {
        return creatime;
    }

    public void setCreatime(long creatime) {
        this.creatime = creatime;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
