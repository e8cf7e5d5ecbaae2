/*
 * Carries a list of VedioChainnelInfo in data over ApiBaseInfo; the list is stored as given.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiTableVedioListInfo extends ApiBaseInfo {

    private List<VedioChainnelInfo> data;

    public List<VedioChainnelInfo> getData() {
        return data;
    }

    public void setData(List<VedioChainnelInfo> data) {
        this.data = data;
    }
}
