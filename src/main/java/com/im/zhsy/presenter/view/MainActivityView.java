package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;

/**
 * The single callback takes an ApiBaseInfo and a message, and no error callback is declared.
 */
public interface MainActivityView {

    void onCircleSubmitSuccess(ApiBaseInfo info, String msg);
}
