/*
 * Delivers a PostVisitUserInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.PostVisitUserInfo;

import java.util.List;

public interface PostVisitUserListView {

    void onSuccess(List<PostVisitUserInfo> list,String msg);

    void onError();
}
