/*
 * Wraps a list of strings; getList returns the same list reference setList stored, so changes made
 * through it show up here.
 */
package com.im.zhsy.model;

import java.util.List;

public class SearchHistory extends BaseInfo {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
