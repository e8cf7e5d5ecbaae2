package com.im.zhsy.presenter.view;

import com.im.zhsy.model.UserInfo;

import java.util.List;

/**
 * Receives a list of UserInfo, despite the news-list method name.
 */
public interface NewsManListView {

    void onGetNewsListSuccess(List<UserInfo> list, String msg);

    void onError();
}
