/*
 * Describes one entry in a user's collection or history list. Two constructors cover two shapes of
 * entry: one keyed by content ID with a sub-URL and type, and one keyed by thread and forum IDs.
 * Fields that a constructor does not set stay null until their setters are called, so readers have
 * to check which shape they hold.
 */
package com.im.zhsy.model;

public class MineCollectInfo extends BaseInfo {

    private String contentid;
    private String title;
    private String suburl;
    private String type;
    private String newsType;
    private String tid;
    private String fid;
    /**
     * Collect and history hold text that is set only through their setters, since neither
     * constructor assigns them.
     */
    private String collect;
    private String history;
    private String thumb;

    /**
     * The content-style entry leaves tid and fid null.
     */
    public MineCollectInfo(String contentid, String title, String suburl, String type, String newsType) {
        this.contentid = contentid;
        this.title = title;
        this.suburl = suburl;
        this.type = type;
        this.newsType = newsType;
    }

    /**
     * The thread-style entry leaves contentid, suburl and type null, so code that opens the entry
     * through suburl gets null for this shape.
     */
    public MineCollectInfo(String title, String newsType, String tid, String fid) {
        this.title = title;
        this.newsType = newsType;
        this.tid = tid;
        this.fid = fid;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSuburl() {
        return suburl;
    }

    public void setSuburl(String suburl) {
        this.suburl = suburl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
