/*
 * Callbacks deliver an ApiSpecialTopicInfo or an ApiNewsListInfo, each with a message, plus one
 * argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;

public interface SpecialTopicDetailView {

    void onSuccess(ApiSpecialTopicInfo info, String msg);

    void onNewsListSuccess(ApiNewsListInfo info, String msg);

    void onError();

}
