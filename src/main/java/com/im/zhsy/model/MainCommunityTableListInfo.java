/*
 * Pairs a name with a list of MainCommunityTableInfo entries. The list is stored and returned by
 * reference and is null when never set.
 */
package com.im.zhsy.model;

import java.util.List;

public class MainCommunityTableListInfo extends BaseInfo {

    private List<MainCommunityTableInfo> list;
    private String name;

    public List<MainCommunityTableInfo> getList() {
        return list;
    }

    public void setList(List<MainCommunityTableInfo> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
