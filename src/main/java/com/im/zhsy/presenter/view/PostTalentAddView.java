/*
 * Five success callbacks, each with a message, deliver an ApiBaseInfo, a PostConditionInfo, an
 * ApiUserInfo, a single PostWokInfo object named list, or a PostTalentInfo. One argument-less
 * onError serves them all.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.PostWokInfo;

public interface PostTalentAddView {

    void onAddSuccess(ApiBaseInfo info, String msg);

    void onConditionSuccess(PostConditionInfo info, String msg);

    void onUserSuccess(ApiUserInfo info, String msg);

    void onTalentWorkSuccess(PostWokInfo list, String msg);

    void onTalentDetailSuccess(PostTalentInfo info, String msg);

    void onError();
}
