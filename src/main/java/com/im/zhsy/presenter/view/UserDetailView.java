/*
 * Four success callbacks, each with a message, deliver an ApiUserInfo, an ApiUploadInfo or one of
 * two ApiBaseInfo results. One argument-less onError serves them all.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;

public interface UserDetailView {

    void onSuccess(ApiUserInfo info, String msg);

    void onUploadSuccess(ApiUploadInfo info, String msg);

    void onFollowSuccess(ApiBaseInfo info, String msg);

    void onLoveSuccess(ApiBaseInfo info, String msg);

    void onError();
}
