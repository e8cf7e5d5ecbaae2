/*
 * Delivers a PostRecordInfo list with a message, or an argument-less error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.PostRecordInfo;

import java.util.List;

public interface PostRecordListView {

    void onSuccess(List<PostRecordInfo> list, String msg);

    void onError();
}
