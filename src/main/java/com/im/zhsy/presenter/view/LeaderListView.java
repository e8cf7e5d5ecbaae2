/*
 * Delivers a LeaderInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.LeaderInfo;

import java.util.List;

public interface LeaderListView {

    void onGetSuccess(List<LeaderInfo> list, String msg);

    void onError();
}
