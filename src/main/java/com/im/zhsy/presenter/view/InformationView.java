/*
 * Three list callbacks deliver NewsContent, TopicInfo and CircleInfo items, each with a message.
 * They share one argument-less onError, so an error carries no hint of which list failed.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.TopicInfo;

import java.util.List;

public interface InformationView {

    void onGetNewsListSuccess(List<NewsContent> list, String msg);

    void onTopicListSuccess(List<TopicInfo> list, String msg);

    void onCircleSuccess(List<CircleInfo> list, String msg);

    void onError();
}
