/*
 * Carries one item's title, description, thumbnail and ActionInfo, and LifeInfo groups these items
 * in its children list. Accessors read and write the fields directly and return null for anything
 * never set.
 */
package com.im.zhsy.model;

public class LifeContentInfo extends BaseInfo {

    private ActionInfo actions;
    private String des;
    private String thumb;
    private String title;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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
