/*
 * Six success callbacks deliver a news detail, a base response, a reply list with a count, a
 * NewsContent list, an ActivityInfo or an ApiActivityInfo, each with a message.
 */
package com.im.zhsy.presenter.view;

import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;

import java.util.List;

public interface NewDetailView {

    //获取新闻详情
    void onGetNewsDetailSuccess(ApiNewsInfo info, String msg);

    //回复新闻
    void onReplySuccess(ApiBaseInfo info, String msg);

    //获评论列表
    void onGetReplyListSuccess(List<ReplyInfo> list, int num, String msg);

    void onGetNewsListSuccess(List<NewsContent> list, String msg);

    void onActivityDetailSuccess(ActivityInfo info, String msg);

    void onActivityAwardMoneySuccess(ApiActivityInfo info, String msg);

    /**
     * This one argument-less callback is shared by all six success paths.
     */
    void onError();
}
