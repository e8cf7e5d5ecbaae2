/*
 * Carries one UploadAllInfo in its data field over ApiBaseInfo; null until set.
 */
package com.im.zhsy.model;

public class ApiUploadInfo extends ApiBaseInfo {

    private UploadAllInfo data;

    public UploadAllInfo getData() {
        return data;
    }

    public void setData(UploadAllInfo data) {
        this.data = data;
    }
}
