/*
 * Two list callbacks deliver NewsContent items or HouseInfo items, each with a message, plus one
 * argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.model.NewsContent;

import java.util.List;

public interface HouseListView {

    void onGetNewsListSuccess(List<NewsContent> list, String msg);

    void onSuccess(List<HouseInfo> list, String msg);

    void onError();
}
