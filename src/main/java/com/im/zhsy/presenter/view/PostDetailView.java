/*
 * Five success callbacks, each with a message, deliver a PostInfo, a PostTalentInfo, an
 * ApiPostCompanyInfo or one of two separate ApiBaseInfo results. A single argument-less onError
 * covers them.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;

public interface PostDetailView {

    void onSuccess(PostInfo info, String msg);

    void onTalentDetailSuccess(PostTalentInfo info, String msg);

    void onPostMineDetail(ApiPostCompanyInfo info, String msg);

    void onUpdateStatusSuccess(ApiBaseInfo info,String msg);

    void onRecordAddSuccess(ApiBaseInfo info, String msg);

    void onError();
}
