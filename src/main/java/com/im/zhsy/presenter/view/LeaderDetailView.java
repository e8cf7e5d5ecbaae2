/*
 * Callbacks deliver one LeaderInfo or a NewsContent list, each with a message, plus an
 * argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.model.NewsContent;

import java.util.List;

public interface LeaderDetailView {

    void onSuccess(LeaderInfo info, String msg);

    void onGetNewsListSuccess(List<NewsContent> list, String msg);

    void onError();
}
