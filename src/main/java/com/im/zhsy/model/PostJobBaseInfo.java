/*
 * Groups PostJobInfo entries under one name. The list is stored and returned by reference and is
 * null until set.
 */
package com.im.zhsy.model;

import java.util.List;

public class PostJobBaseInfo extends BaseInfo {

    private String name;
    private List<PostJobInfo> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PostJobInfo> getList() {
        return list;
    }

    public void setList(List<PostJobInfo> list) {
        this.list = list;
    }
}
