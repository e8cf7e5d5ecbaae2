/*
 * Pairs a title string with a list of DianziDataInfo as a BaseInfo subtype; the setter keeps the
 * caller's list itself, not a copy.
 */
package com.im.zhsy.model;

import java.util.List;

public class DianziDataListInfo extends BaseInfo {

    private List<DianziDataInfo> list;
    private String title;

    public List<DianziDataInfo> getList() {
        return list;
    }

    public void setList(List<DianziDataInfo> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
