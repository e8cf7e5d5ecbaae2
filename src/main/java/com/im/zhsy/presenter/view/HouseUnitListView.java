/*
 * Delivers one ApiHouseUnitListInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiHouseUnitListInfo;

public interface HouseUnitListView {

    void onSuccess(ApiHouseUnitListInfo listInfo,String msg);

    void onError();
}
