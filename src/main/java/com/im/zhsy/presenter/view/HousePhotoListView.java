/*
 * Delivers a list of the nested HouseInfo.HouseImage type with a message, or an error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.HouseInfo;

import java.util.List;

public interface HousePhotoListView {

    void onGetNewsListSuccess(List<HouseInfo.HouseImage> list, String msg);

    void onError();
}
