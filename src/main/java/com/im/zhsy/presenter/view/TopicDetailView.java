/*
 * Delivers one TopicInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.TopicInfo;

public interface TopicDetailView {

    void onSuccess(TopicInfo info, String msg);

    void onError();
}
