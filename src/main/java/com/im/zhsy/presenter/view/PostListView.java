/*
 * Six success callbacks, each with a message, deliver an ApiPostListInfo, PostTalentInfo as a list
 * or a single item, an ApiPostCompanyInfo, or two ApiBaseInfo results. Three signatures match
 * PostDetailView's, so one class can implement both interfaces.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.PostTalentInfo;

import java.util.List;

public interface PostListView {

    void onSuccess(ApiPostListInfo listInfo, String msg);

    void onTalentSuccess(List<PostTalentInfo> list, String msg);

    void onTalentDetailSuccess(PostTalentInfo info, String msg);

    void onPostMineDetail(ApiPostCompanyInfo info, String msg);

    void onAddSuccess(ApiBaseInfo info, String msg);

    void onUpdateStatusSuccess(ApiBaseInfo info,String msg);

    void onError();
}
