/*
 * Delivers an ActivityInfo1 list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ActivityInfo1;

import java.util.List;

public interface CircleActivityListView {

    void onGetNewsListSuccess(List<ActivityInfo1> list, String msg);

    void onError();
}
