/*
 * Carries a list of PostJobInfo in data over ApiBaseInfo; the setter stores the list reference as
 * given.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiPostJobListInfo extends ApiBaseInfo {

    private List<PostJobInfo> data;

    public List<PostJobInfo> getData() {
        return data;
    }

    public void setData(List<PostJobInfo> data) {
        this.data = data;
    }
}
