/*
 * Holds one logo entry's fields on top of ApiBaseInfo: content id, link, thumbnail, a jump mode, a
 * mini-program id and an ActionInfo. Every member is a bare getter or setter with no checks, so
 * object and String fields read null until set.
 */
package com.im.zhsy.model;

public class ApiLogoInfo  extends ApiBaseInfo{

    private String contentid;
    private String link;
    private String thumb;
    /**
     * If never set, this int stays 0 and so reads as the first of the two modes in the note; other
     * values are not rejected.
     */
    private int suburl;//0是webview，1是二次跳转
    private String wxminiprogram;//微信小程序,原始id
    private ActionInfo actions;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public int getSuburl() {
        return suburl;
    }

    public void setSuburl(int suburl) {
        this.suburl = suburl;
    }

    public String getWxminiprogram() {
        return wxminiprogram;
    }

    public void setWxminiprogram(String wxminiprogram) {
        this.wxminiprogram = wxminiprogram;
    }
}
