/*
 * Callbacks deliver a TopicInfo list or a LocalCommunityInfo list, each with a message, plus one
 * argument-less error shared by both.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.TopicInfo;

import java.util.List;

public interface LocalCommunityListView {

    void onTopicListSuccess(List<TopicInfo> list, String msg);

    void onSuccess(List<LocalCommunityInfo> list, String msg);

    void onError();
}
