/*
 * Delivers a UserReplyInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.UserReplyInfo;

import java.util.List;

public interface UserReplyListView {

    void onSuccess(List<UserReplyInfo> list, String msg);

    void onError();
}
