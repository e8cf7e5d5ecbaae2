/*
 * Callbacks deliver an ApiPhotoInfo, or a ReplyInfo list with an int total, each with a message,
 * plus an error.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiPhotoInfo;
import com.im.zhsy.model.ReplyInfo;

import java.util.List;

public interface PhotoDetailView {

    void onSuccess(ApiPhotoInfo info, String msg);

    void onGetReplyListSuccess(List<ReplyInfo> list, int total, String msg);

    void onError();
}
