/*
 * Delivers a CircleInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.CircleInfo;

import java.util.List;

public interface CircleListView {

    void onGetNewsListSuccess(List<CircleInfo> list, String msg);

    void onError();
}
