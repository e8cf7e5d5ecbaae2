/*
 * Delivers a CommunityInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.CommunityInfo;

import java.util.List;

public interface GovermentListView {

    void onGetNewsListSuccess(List<CommunityInfo> list, String msg);

    void onError();
}
