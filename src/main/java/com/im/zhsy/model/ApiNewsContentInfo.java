/*
 * Carries one NewsContent in its data field on top of ApiBaseInfo; data is null until set.
 */
package com.im.zhsy.model;

public class ApiNewsContentInfo extends ApiBaseInfo {

    private NewsContent data;

    public NewsContent getData() {
        return data;
    }

    public void setData(NewsContent data) {
        this.data = data;
    }
}
