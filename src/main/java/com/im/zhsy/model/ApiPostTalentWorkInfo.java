/*
 * Carries one PostWokInfo in its data field over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiPostTalentWorkInfo extends ApiBaseInfo {

    private PostWokInfo data;

    public PostWokInfo getData() {
        return data;
    }

    public void setData(PostWokInfo data) {
        this.data = data;
    }
}
