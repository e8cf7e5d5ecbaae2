/*
 * Callbacks deliver an ApiScoreListInfo or an ApiBaseInfo, each with a message, plus one
 * argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiScoreListInfo;

public interface ScoreListView {

    void onSuccess(ApiScoreListInfo apiBaseInfo, String msg);

    void onSignSuccess(ApiBaseInfo info, String msg);

    void onError();
}
