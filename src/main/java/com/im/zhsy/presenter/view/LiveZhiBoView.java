/*
 * Delivers one ApiLiveDtailInfo, named list, with a message, or an error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiLiveDtailInfo;

public interface LiveZhiBoView {
    void onSuccess(ApiLiveDtailInfo list, String msg);

    void onError();
}
