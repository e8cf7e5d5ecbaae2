/*
 * Carries ReplyListInfo items over ApiBaseInfo in a field named list rather than data.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiRelyListInfo extends ApiBaseInfo {

    private List<ReplyListInfo> list;

    public List<ReplyListInfo> getList() {
        return list;
    }

    public void setList(List<ReplyListInfo> list) {
        this.list = list;
    }
}
