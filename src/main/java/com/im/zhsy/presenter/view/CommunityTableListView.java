/*
 * Delivers one ApiCommunityTableListInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiCommunityTableListInfo;

public interface CommunityTableListView {

    void onSuccess(ApiCommunityTableListInfo listInfo,String msg);

    void onError();
}
