/*
 * Delivers a UserInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.UserInfo;

import java.util.List;

public interface UserListView {

    void onSuccess(List<UserInfo> list, String msg);

    void onError();
}
