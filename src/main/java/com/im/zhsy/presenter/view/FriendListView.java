/*
 * Delivers a FriendInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.FriendInfo;

import java.util.List;

public interface FriendListView {

    void onSuccess(List<FriendInfo> list, String msg);

    void onError();
}
