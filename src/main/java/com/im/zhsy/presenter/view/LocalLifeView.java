/*
 * Callbacks deliver a RecommentInfo list or a single ApiWetherListInfo object, each with a
 * message, plus an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.RecommentInfo;

import java.util.List;

public interface LocalLifeView {

    void onSuccess(List<RecommentInfo> list, String msg);

    void onWeatherSuccess(ApiWetherListInfo list, String msg);

    void onError();
}
