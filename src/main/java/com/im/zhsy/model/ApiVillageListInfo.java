/*
 * Response wrapper holding a list of VillageInfo entries on top of the fields inherited from
 * ApiBaseInfo.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiVillageListInfo extends ApiBaseInfo {
    private List<VillageInfo> list;

    public List<VillageInfo> getList() {
        return list;
    }

    public void setList(List<VillageInfo> list) {
        this.list = list;
    }
}
