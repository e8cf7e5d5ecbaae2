/*
 * Callbacks a screen implements to receive a news list or a failure.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.NewsContent;

import java.util.List;

public interface DynamicNewsListView {
    void onGetNewsListSuccess(List<NewsContent> list, String info);

    void onError();
}
