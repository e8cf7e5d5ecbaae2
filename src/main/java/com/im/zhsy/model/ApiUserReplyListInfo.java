/*
 * Carries one UserReplyListInfo object, not a list, in data over ApiBaseInfo.
 */
package com.im.zhsy.model;

public class ApiUserReplyListInfo extends ApiBaseInfo {

    private UserReplyListInfo data;

    public UserReplyListInfo getData() {
        return data;
    }

    public void setData(UserReplyListInfo data) {
        this.data = data;
    }
}
