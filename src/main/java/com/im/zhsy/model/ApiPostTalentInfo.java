/*
 * Carries one PostTalentInfo in its data field over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiPostTalentInfo extends ApiBaseInfo {

    private PostTalentInfo data;

    public PostTalentInfo getData() {
        return data;
    }

    public void setData(PostTalentInfo data) {
        this.data = data;
    }
}
