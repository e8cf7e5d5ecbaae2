/*
 * Loads village news for a NewsListView in two ways: a list, and a single detail. Each call
 * flattens the request into a map, calls the matching API method and registers the subscription
 * through addSubscription. Both report success only on response code 200. A non-200 reply and a
 * thrown error both end in the view's onError, so the view cannot tell them apart.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Subscriber;

public class VillageNewsListPresenter extends NewBasePresenter<NewsListView> {
    private long lastTime;

    public VillageNewsListPresenter(NewsListView view) {
        super(view);
    }

    /**
     * List results go to onGetNewsListSuccess together with the server's retinfo text.
     */
    public void getNewsList(BaseRequest request) {
        addSubscription(mApiService.getVillageNewsList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiNewsListInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiNewsListInfo apiNewsListInfo) {
                        if (apiNewsListInfo.getCode() == 200) {
                            mView.onGetNewsListSuccess(apiNewsListInfo.getList(), apiNewsListInfo.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }

    /**
     * Passes the whole ApiNewsInfo response object to the view, not an extracted field, together
     * with its retinfo message.
     */
    public void getNewsDetail(BaseRequest request) {
        addSubscription(mApiService.getVillageNewsDetail(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiNewsInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiNewsInfo apiNewsListInfo) {
                        if (apiNewsListInfo.getCode() == 200) {
                            mView.onGetNewsDetailSuccess(apiNewsListInfo, apiNewsListInfo.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }
}
