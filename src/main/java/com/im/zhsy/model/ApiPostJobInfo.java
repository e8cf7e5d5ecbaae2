/*
 * Carries one PostJobInfo in data over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiPostJobInfo extends ApiBaseInfo {

    private PostJobInfo data;

    public PostJobInfo getData() {
        return data;
    }

    public void setData(PostJobInfo data) {
        this.data = data;
    }
}
