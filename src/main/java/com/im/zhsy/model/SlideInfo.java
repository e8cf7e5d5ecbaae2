/*
 * Holds one slide entry on BaseInfo as mutable fields with plain getters and setters. Its fields
 * repeat names and types found in NewsContent, such as contentid, title, link, suburl, thumb,
 * livetype, titletype and actions. The two classes share no type beyond BaseInfo, so turning one
 * into the other means copying field by field.
 */
package com.im.zhsy.model;

/**
 * 焦点图信息
 */

public class SlideInfo extends BaseInfo {

    private long contentid;
    private String title;
    private String link;
    private int suburl;
    private String thumb;
    private String livetype;
    private String titletype;
    /**
     * Null until setActions runs; the getter returns the stored object itself.
     */
    private ActionInfo actions;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getLivetype() {
        return livetype;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public long getContentid() {
        return contentid;
    }

    public void setContentid(long contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getSuburl() {
        return suburl;
    }

    public void setSuburl(int suburl) {
        this.suburl = suburl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitletype() {
        return titletype;
    }

    public void setTitletype(String titletype) {
        this.titletype = titletype;
    }
}
