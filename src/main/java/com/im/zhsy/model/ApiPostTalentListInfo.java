/*
 * Carries a list of PostTalentInfo in data over ApiBaseInfo; the setter keeps the caller's list
 * object.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiPostTalentListInfo extends ApiBaseInfo {

    private List<PostTalentInfo> data;

    public List<PostTalentInfo> getData() {
        return data;
    }

    public void setData(List<PostTalentInfo> data) {
        this.data = data;
    }
}
