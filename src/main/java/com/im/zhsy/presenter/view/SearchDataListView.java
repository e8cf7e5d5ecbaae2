/*
 * Delivers a SearchDataInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.SearchDataInfo;

import java.util.List;

public interface SearchDataListView {

    void onGetNewsListSuccess(List<SearchDataInfo> list, String msg);

    void onError();
}
