/*
 * Callbacks deliver an ApiLiveListInfo object or an ApiLiveInfo detail, each with a message, plus
 * an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiLiveInfo;
import com.im.zhsy.model.ApiLiveListInfo;

public interface LiveListView {

    void onGetNewsListSuccess(ApiLiveListInfo list, String msg);

    void onGetLiveDetailSuccess(ApiLiveInfo info, String msg);

    void onError();
}
