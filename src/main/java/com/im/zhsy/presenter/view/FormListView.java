/*
 * Delivers one ApiFormTagListInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiFormTagListInfo;

public interface FormListView {

    void onFormDetailSuccess(ApiFormTagListInfo info, String msg);

    void onError();
}
