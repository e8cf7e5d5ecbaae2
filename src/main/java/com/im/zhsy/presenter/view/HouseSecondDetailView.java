/*
 * Delivers one ApiSecondHouseDetailInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiSecondHouseDetailInfo;

public interface HouseSecondDetailView {

    void onSuccess(ApiSecondHouseDetailInfo info, String msg);

    void onError();
}
