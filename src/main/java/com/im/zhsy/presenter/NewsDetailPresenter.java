/*
 * Serves the news detail screen: news and video lists, a single article, its comments, read
 * reports with score rewards, replies and activity award calls. Each method turns a BaseRequest
 * into a parameter map and subscribes through the base presenter. Results go to NewDetailView.
 * Network errors and non-200 codes mostly end in onError, but reply and activityReceivered forward
 * any response, and getActInfo drops failures silently.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.AppInfo;
import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiReplyListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import rx.Observable;
import rx.Subscriber;

public class NewsDetailPresenter extends NewBasePresenter<NewDetailView> {

    private long lastTime;

    public NewsDetailPresenter(NewDetailView mView) {
        super(mView);
    }

    /**
     * type must be non-null, because equals is called on it directly. "xsqbm" selects the Xianshi
     * list endpoint and any other value selects the general one.
     */
    public void getNewsList(String type, BaseRequest request) {
        Observable<ApiNewsListInfo> info = null;
        if (type.equals("xsqbm")) {
            info = mApiService.getXianshiNewsList(ModelToMapUtil.instance.getMap(request));
        } else {
            info = mApiService.getNewsList(ModelToMapUtil.instance.getMap(request));
        }
        addSubscription(info, new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo info) {
                if (info.getCode() == 200) {
                    // The view gets the list and retinfo only on code 200; every other code is
                    // handled like a network error.
                    mView.onGetNewsListSuccess(info.getList(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Loads the video list; a non-200 code or network error calls onError.
     */
    public void getVedioList(BaseRequest request) {
        addSubscription(mApiService.getVedioNewsList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo info) {
                if (info.getCode() == 200) {
                    mView.onGetNewsListSuccess(info.getList(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Unlike getNewsList, the type's emptiness is checked first, so an empty type falls through to
     * the regular detail endpoint. Only "xsqbm" uses the local detail endpoint.
     */
    public void getNewsDetail(String type, BaseRequest request) {
        Observable<ApiNewsInfo> info = null;
        if (!StringUtils.isEmpty(type) && type.equals("xsqbm")) {
            info = mApiService.getNewsLocalDetail(ModelToMapUtil.instance.getMap(request));
        } else {
            info = mApiService.getNewsDetail(ModelToMapUtil.instance.getMap(request));
        }
        addSubscription(info, new Subscriber<ApiNewsInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsInfo info) {
                if (info.getCode() == 200) {
                    mView.onGetNewsDetailSuccess(info, info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    public void getComment(BaseRequest request) {
        addSubscription(mApiService.getReplyList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiReplyListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiReplyListInfo info) {
                // Comments are passed on only when the code is 200 and the list is non-null,
                // together with the total count.
                if (info.getCode() == 200 && info.getList() != null) {
                    mView.onGetReplyListSuccess(info.getList(), info.getCount(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Reports that a video was watched for the given time, sent as text (e.g. 45 becomes "45"),
     * with a uid only when logged in.
     */
    public void vedioRead(String id, long time) {
        BaseRequest request = new BaseRequest();
        request.setContentid(id);
        request.setVideo_length(time + "");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.readDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiBaseInfo info) {
                // A score toast appears only for a positive score; zero or negative gives no
                // feedback.
                if (info.getScore() > 0) {
                    BaseTools.showScoreToast(info.getScore());
                }
            }
        });
    }

    public void reply(BaseRequest request) {
        addSubscription(mApiService.postNewsDetailReply(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiBaseInfo info) {
                // The response goes to onReplySuccess whatever its code, so the view must check
                // the code itself.
                mView.onReplySuccess(info, info.getRetinfo());
            }
        });
    }

    public void activityReceivered(BaseRequest request) {
        addSubscription(mApiService.getActivityReceivered(ModelToMapUtil.instance.getMap(request)),new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiActivityInfo info) {
                // Forwarded to the view whatever its code; only a network error goes to onError.
                mView.onActivityAwardMoneySuccess(info, info.getRetinfo());
            }
        });
    }

    /**
     * Fetches activity award details for an article; only code 200 reaches the view, and failures
     * give no callback at all.
     */
    public void getActInfo(BaseRequest request){
        addSubscription(mApiService.getActivityNewsAwardInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiActivityInfo apiActivityInfo) {
                if (apiActivityInfo.getCode() == 200) {
                    mView.onActivityDetailSuccess(apiActivityInfo.getData(),apiActivityInfo.getRetinfo());
                }
            }
        });
    }
}
