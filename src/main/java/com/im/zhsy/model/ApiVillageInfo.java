/*
 * Response wrapper holding one VillageInfo payload alongside the fields inherited from
 * ApiBaseInfo.
 */
package com.im.zhsy.model;

public class ApiVillageInfo extends ApiBaseInfo {

    private VillageInfo data;

    public VillageInfo getData() {
        return data;
    }

    public void setData(VillageInfo data) {
        this.data = data;
    }
}
