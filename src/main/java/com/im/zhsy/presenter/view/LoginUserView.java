/*
 * Four success callbacks deliver an ApiUserInfo, an ApiBaseInfo, an ApiCodeInfo or an
 * ApiUploadInfo, each paired with a message. All four share one argument-less onError, so a
 * failure does not say which call it belongs to.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;

public interface LoginUserView {

    void onSuccess(ApiUserInfo info, String msg);

    void onSendcodeSuccess(ApiBaseInfo info, String msg);

    void onPassSuccess(ApiCodeInfo info, String msg);

    void onUploadSuccess(ApiUploadInfo info, String msg);

    void onError();
}
