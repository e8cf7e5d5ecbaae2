/*
 * Carries a list of PostRecordInfo in data over ApiBaseInfo; the setter stores the list as given
 * and never copies it.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiPostRecordListInfo extends ApiBaseInfo{

    private List<PostRecordInfo> data;

    public List<PostRecordInfo> getData() {
        return data;
    }

    public void setData(List<PostRecordInfo> data) {
        this.data = data;
    }
}
