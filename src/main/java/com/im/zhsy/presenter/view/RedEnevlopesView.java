/*
 * Callbacks deliver an ActivityInfo or an ApiActivityInfo, each with a message; onGetSuccess has
 * the same signature as ActivityView's.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;

public interface RedEnevlopesView {

    void onGetSuccess(ActivityInfo info, String message);

    void onSuccess(ApiActivityInfo info, String message);

    void onError();
}
