/*
 * Delivers a list of the nested HouseInfo.HouseDongtai type with a message, or an error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.HouseInfo;

import java.util.List;

public interface HouseDongTaiView {

    void onGetNewsListSuccess(List<HouseInfo.HouseDongtai> list, String msg);

    void onError();
}
