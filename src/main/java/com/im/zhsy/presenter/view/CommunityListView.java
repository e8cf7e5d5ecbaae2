/*
 * Callbacks deliver either a CommunityInfo list or a whole ApiCommunityListInfo object, each
 * paired with a message, plus an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiCommunityListInfo;
import com.im.zhsy.model.CommunityInfo;

import java.util.List;

public interface CommunityListView {

    void onGetNewsListSuccess(List<CommunityInfo> list, String msg);

    void onDetailSuccess(ApiCommunityListInfo info, String msg);

    void onError();
}
