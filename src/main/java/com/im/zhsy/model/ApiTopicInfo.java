/*
 * Carries one TopicInfo in data over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiTopicInfo extends ApiBaseInfo {

    private TopicInfo data;

    public TopicInfo getData() {
        return data;
    }

    public void setData(TopicInfo data) {
        this.data = data;
    }
}
