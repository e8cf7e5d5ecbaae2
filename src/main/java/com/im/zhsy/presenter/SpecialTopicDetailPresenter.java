/*
 * Loads a special topic's detail and its news list with two separate requests. Each one converts a
 * BaseRequest into a parameter map and registers the call through addSubscription. Both paths
 * report to one SpecialTopicDetailView and share the same error signal, so onError alone does not
 * tell the view which request failed. The two calls can be made in any order.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.SpecialTopicDetailView;

import rx.Subscriber;

public class SpecialTopicDetailPresenter extends NewBasePresenter<SpecialTopicDetailView> {
    private long lastTime;

    public SpecialTopicDetailPresenter(SpecialTopicDetailView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getSpecialDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiSpecialTopicInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              mView.onError();
            }

            @Override
            public void onNext(ApiSpecialTopicInfo apiTopicInfo) {
                if (apiTopicInfo.getCode() == 200) {
                    // Passes the whole response plus its retinfo, and only code 200 counts as
                    // success.
                    mView.onSuccess(apiTopicInfo, apiTopicInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
    public void getList(BaseRequest request) {
        addSubscription(mApiService.getSpecialNewsList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo apiTopicInfo) {
                if (apiTopicInfo.getCode() == 200) {
                    // List results go to onNewsListSuccess rather than onSuccess, so the view
                    // handles them apart from the detail.
                    mView.onNewsListSuccess(apiTopicInfo, apiTopicInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
