/*
 * Holds a content text, a thumb string and an ActionInfo together, all filled by the single
 * constructor and replaceable afterwards through the setters.
 */
package com.im.zhsy.model;

public class ShareActionInfo extends BaseInfo {

    private String content;
    private String thumb;
    private ActionInfo actions;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    /**
     * Takes thumb before content, the reverse of the field order, so swapping the two String
     * arguments still compiles; with only this constructor declared, Java provides no no-argument
     * one.
     */
    public ShareActionInfo(String thumb, String content, ActionInfo actions) {
        this.thumb = thumb;
        this.content = content;
        this.actions = actions;
    }
}
