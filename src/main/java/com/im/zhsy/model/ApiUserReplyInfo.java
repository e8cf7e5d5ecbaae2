/*
 * Carries one UserDetailReplyInfo in its data field over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiUserReplyInfo extends ApiBaseInfo {

    private UserDetailReplyInfo data;

    public UserDetailReplyInfo getData() {
        return data;
    }

    public void setData(UserDetailReplyInfo data) {
        this.data = data;
    }
}
