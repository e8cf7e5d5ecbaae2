/*
 * Carries a list of RecommentInfo in data over ApiBaseInfo; the list reference is stored as passed
 * in.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiRecommentListInfo extends ApiBaseInfo {

    private List<RecommentInfo> data;

    public List<RecommentInfo> getData() {
        return data;
    }

    public void setData(List<RecommentInfo> data) {
        this.data = data;
    }
}
