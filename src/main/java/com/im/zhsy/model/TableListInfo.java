/*
 * Carries a list of MainChainnelInfo; the getter returns the stored reference, so edits made
 * through it change this object.
 */
package com.im.zhsy.model;

import java.util.List;

public class TableListInfo extends BaseInfo {

    private List<MainChainnelInfo> list;

    public List<MainChainnelInfo> getList() {
        return list;
    }

    public void setList(List<MainChainnelInfo> list) {
        this.list = list;
    }
}
