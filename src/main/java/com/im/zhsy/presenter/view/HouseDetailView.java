/*
 * Delivers one HouseDetailInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.HouseDetailInfo;

public interface HouseDetailView {

    void onSuccess(HouseDetailInfo info, String msg);

    void onError();
}
