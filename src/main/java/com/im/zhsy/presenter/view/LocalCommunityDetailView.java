/*
 * Delivers one ApiLocalCommunityInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiLocalCommunityInfo;

public interface LocalCommunityDetailView {

    void onSuccess(ApiLocalCommunityInfo info,String msg);

    void onError();
}
