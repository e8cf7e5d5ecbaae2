/*
 * Callbacks deliver an ActivityInfo, a list of withdrawal records, or one of two ApiBaseInfo
 * results, each with a message. onError takes no arguments.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.model.ApiBaseInfo;

import java.util.List;

public interface ActivityView {
    void onGetSuccess(ActivityInfo info, String message);

    void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> list, String message);

    void onPostSuccess(ApiBaseInfo apiBaseInfo, String message);

    void onLoginSuccess(ApiBaseInfo apiBaseInfo, String message);

    void onError();
}
