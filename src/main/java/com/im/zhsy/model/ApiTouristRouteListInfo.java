/*
 * Carries a list of TouristRoute in data over ApiBaseInfo; the setter stores the given list.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiTouristRouteListInfo extends ApiBaseInfo {

    private List<TouristRoute> data;

    public List<TouristRoute> getData() {
        return data;
    }

    public void setData(List<TouristRoute> data) {
        this.data = data;
    }
}
