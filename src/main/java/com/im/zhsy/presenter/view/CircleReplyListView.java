/*
 * Callbacks deliver a CircleReplyInfo list, an ApiBaseInfo result or an ApiCircleInfo detail, each
 * with a message. One argument-less onError serves all three.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleInfo;
import com.im.zhsy.model.CircleReplyInfo;

import java.util.List;

public interface CircleReplyListView {

    void onGetListSuccess(List<CircleReplyInfo> list, String msg);

    void onError();

    void onCircleReplySuccess(ApiBaseInfo info, String msg);

    void onGetCircleDetailSuccess(ApiCircleInfo info, String msg);
}
