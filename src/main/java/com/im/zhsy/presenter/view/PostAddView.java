/*
 * Seven success callbacks, each with a message, deliver a base response, a PostConditionInfo,
 * PostCompanyInfo as a list or a single item, PostJobInfo as a single item or a list, and one
 * PostInfo. A single argument-less onError covers them all.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobInfo;

import java.util.List;

public interface PostAddView {

    void onAddSuccess(ApiBaseInfo info, String msg);

    void onConditionSuccess(PostConditionInfo info, String msg);

    void onCompanyListSuccess(List<PostCompanyInfo> list, String msg);

    void onCompanySuccess(PostCompanyInfo info, String msg);

    void onJobSuccess(PostJobInfo info, String msg);

    void onJobSearchListSuccess(List<PostJobInfo> list, String msg);

    void onPostSuccess(PostInfo info, String msg);

    void onError();
}
