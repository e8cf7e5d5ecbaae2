/*
 * Wraps a TaskNewsInfo payload as the data field of an ApiBaseInfo response.
 */
package com.im.zhsy.model;

public class ApiTaskNewsInfo extends ApiBaseInfo{
    private TaskNewsInfo data;

    public TaskNewsInfo getData() {
        return data;
    }

    public void setData(TaskNewsInfo data) {
        this.data = data;
    }
}
