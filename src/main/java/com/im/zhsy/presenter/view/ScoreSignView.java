/*
 * Delivers one ApiBaseInfo result with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;

public interface ScoreSignView {

    void onSuccess(ApiBaseInfo apiBaseInfo, String msg);

    void onError();
}
