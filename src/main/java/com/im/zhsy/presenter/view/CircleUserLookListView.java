/*
 * Delivers a CircleUserLookInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.CircleUserLookInfo;

import java.util.List;

public interface CircleUserLookListView {

    void onSuccess(List<CircleUserLookInfo> list, String msg);

    void onError();
}
