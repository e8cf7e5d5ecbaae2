package com.im.zhsy.presenter.view;

import com.im.zhsy.model.NewsContent;

import java.util.List;

/**
 * Receives a list of NewsContent and a message; onError carries no details.
 */
public interface NewsListView {

    void onGetNewsListSuccess(List<NewsContent> list, String msg);

    void onError();
}
