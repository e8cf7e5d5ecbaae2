package com.im.zhsy.presenter.view;

import com.im.zhsy.model.MainCommunityInfo;

import java.util.List;

/**
 * Receives a list of MainCommunityInfo and a message; onError carries no details.
 */
public interface OldCommunityListView {

    void onGetNewsListSuccess(List<MainCommunityInfo> list, String msg);

    void onError();
}
