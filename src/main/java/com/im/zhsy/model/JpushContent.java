/*
 * Holds a title, a content string and an ActionInfo in one BaseInfo subtype. Each field has a
 * plain getter and setter with no checks, so a field that was never set reads as null.
 */
package com.im.zhsy.model;

public class JpushContent extends BaseInfo {

    private ActionInfo actions;
    private String content;
    private String title;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
