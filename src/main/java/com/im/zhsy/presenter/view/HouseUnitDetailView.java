/*
 * Delivers one ApiHouseUnitDetailInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiHouseUnitDetailInfo;

public interface HouseUnitDetailView {

    void onSuccess(ApiHouseUnitDetailInfo info, String msg);

    void onError();
}
