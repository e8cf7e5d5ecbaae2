/*
 * Delivers one FormTagInfo with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.FormTagInfo;

public interface CommunityFormDetailView {

    void onSuccess(FormTagInfo info, String msg);

    void onError();
}
