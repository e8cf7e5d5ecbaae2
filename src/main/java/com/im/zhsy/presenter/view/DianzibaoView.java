/*
 * Delivers one ApiDianziDataInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiDianziDataInfo;

public interface DianzibaoView {

    void onSuccess(ApiDianziDataInfo info, String msg);

    void onError();
}
