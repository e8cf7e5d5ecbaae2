/*
 * Carries a list of PostChatInfo in data over ApiBaseInfo; the setter keeps the given list
 * reference.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiPostChatListInfo extends ApiBaseInfo {

    private List<PostChatInfo> data;

    public List<PostChatInfo> getData() {
        return data;
    }

    public void setData(List<PostChatInfo> data) {
        this.data = data;
    }
}
