/*
 * One item's text data: six String fields for two links, two titles, a content id and comments,
 * with bare accessors and no checks.
 */
package com.im.zhsy.model;

public class DianziDataInfo extends BaseInfo {

    private String link;
    private String title;
    /**
     * Kept separate from title; neither accessor falls back to the other when one is null.
     */
    private String baseTitle;//标题
    private String linkv1;
    private String contentid;
    /**
     * Kept as a String; nothing here parses or validates its content.
     */
    private String comments;

    public String getBaseTitle() {
        return baseTitle;
    }

    public void setBaseTitle(String baseTitle) {
        this.baseTitle = baseTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkv1() {
        return linkv1;
    }

    public void setLinkv1(String linkv1) {
        this.linkv1 = linkv1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
