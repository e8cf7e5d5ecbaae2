/*
 * Callbacks a sign-in screen implements so TaskSignPresenter can deliver detail data, sign lists,
 * sign-action replies and a shared error signal.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.SignInfo;

public interface TaskSignView {
    void onGetSuccess(ActivityInfo data, String msg);

    void onError();

    void onSignSuccess(SignInfo signInfo, String msg);

    void onSignTaskSuccess(ApiBaseInfo apiBaseInfo, String msg);

    void onSuccess(ApiActivityInfo data, String msg);

}
