/*
 * Delivers a HouseActivityInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.HouseActivityInfo;

import java.util.List;

public interface HouseActivityListView {

    void onGetNewsListSuccess(List<HouseActivityInfo> list, String msg);

    void onError();
}
