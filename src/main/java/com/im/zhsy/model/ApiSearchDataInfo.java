/*
 * Carries SearchDataInfo items over ApiBaseInfo in a field named list; the setter keeps the given
 * list.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiSearchDataInfo extends ApiBaseInfo {

    private List<SearchDataInfo> list;

    public List<SearchDataInfo> getList() {
        return list;
    }

    public void setList(List<SearchDataInfo> list) {
        this.list = list;
    }
}
