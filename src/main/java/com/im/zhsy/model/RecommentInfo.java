/*
 * Carries a title, a thumbnail string and an ActionInfo for one entry. The getters return exactly
 * what the setters stored, or null if nothing was set.
 */
package com.im.zhsy.model;

public class RecommentInfo extends BaseInfo {

    private ActionInfo actions;
    private String thumb;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
