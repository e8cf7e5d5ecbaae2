/*
 * Delivers one ApiLiveInfo, with the same signature as LiveListView's, or an error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiLiveInfo;

public interface WebviewView {

    void onGetLiveDetailSuccess(ApiLiveInfo info, String msg);

    void onError();
}
