/*
 * Delivers a PostChatInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.PostChatInfo;

import java.util.List;

public interface PostChatListView {

    void onSuccess(List<PostChatInfo> list, String msg);

    void onError();
}
