/*
 * Represents a group with a name, title, description and thumbnail, holding its LifeContentInfo
 * entries in children. Every accessor is a direct field read or write.
 */
package com.im.zhsy.model;

import java.util.List;

public class LifeInfo extends BaseInfo {

    private List<LifeContentInfo> children;
    private String des;
    private String name;
    private String thumb;
    private String title;

    public List<LifeContentInfo> getChildren() {
        return children;
    }

    /**
     * Stores the given list reference without copying it. Passing null makes getChildren return
     * null, so readers should check before iterating.
     */
    public void setChildren(List<LifeContentInfo> children) {
        this.children = children;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
