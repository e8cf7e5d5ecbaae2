/*
 * Carries one PostChatConditionInfo in its data field over ApiBaseInfo; data stays null until set.
 */
package com.im.zhsy.model;

public class ApiPostChatAndPostInfoInfo extends ApiBaseInfo {

    private PostChatConditionInfo data;

    public PostChatConditionInfo getData() {
        return data;
    }

    public void setData(PostChatConditionInfo data) {
        this.data = data;
    }
}
