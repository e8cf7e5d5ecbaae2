/*
 * Carries a list of PostVisitUserInfo in data over ApiBaseInfo; the setter stores the list
 * reference without copying.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiPostVisitUserListInfo extends ApiBaseInfo {

    private List<PostVisitUserInfo> data;

    public List<PostVisitUserInfo> getData() {
        return data;
    }

    public void setData(List<PostVisitUserInfo> data) {
        this.data = data;
    }

}
