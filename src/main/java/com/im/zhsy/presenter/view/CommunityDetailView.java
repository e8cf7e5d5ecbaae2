/*
 * One callback delivers an ApiCommunityDetailInfo and another an ApiUidInfo, each with a message,
 * plus an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiCommunityDetailInfo;
import com.im.zhsy.model.ApiUidInfo;

public interface CommunityDetailView {

    void onDetailSuccess(ApiCommunityDetailInfo info, String msg);

    void onUidSuccess(ApiUidInfo info,String msg);

    void onError();
}
