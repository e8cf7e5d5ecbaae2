/*
 * Delivers a TopicInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.TopicInfo;

import java.util.List;

public interface CircleTopicListView {

    void onGetListSuccess(List<TopicInfo> list, String msg);

    void onError();
}
