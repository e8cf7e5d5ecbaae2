/*
 * Carries one PostInfo in data over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiPostInfo extends ApiBaseInfo {

    private PostInfo data;

    public PostInfo getData() {
        return data;
    }

    public void setData(PostInfo data) {
        this.data = data;
    }
}
