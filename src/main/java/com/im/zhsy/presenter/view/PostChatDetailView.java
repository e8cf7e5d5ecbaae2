/*
 * Callbacks deliver a PostConditionInfo or an ApiPostChatAndPostInfoInfo, each with a message,
 * plus one argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiPostChatAndPostInfoInfo;
import com.im.zhsy.model.PostConditionInfo;

public interface PostChatDetailView {

    void onConditionSuccess(PostConditionInfo info, String msg);

    void onSuccess(ApiPostChatAndPostInfoInfo info, String msg);

    void onError();
}
