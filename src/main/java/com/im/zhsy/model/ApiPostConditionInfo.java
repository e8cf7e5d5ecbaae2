/*
 * Carries one PostConditionInfo in its data field over ApiBaseInfo, with no checks.
 */
package com.im.zhsy.model;

public class ApiPostConditionInfo extends ApiBaseInfo {

    private PostConditionInfo data;

    public PostConditionInfo getData() {
        return data;
    }

    public void setData(PostConditionInfo data) {
        this.data = data;
    }
}
