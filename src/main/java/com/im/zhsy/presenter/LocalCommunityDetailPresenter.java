/*
 * Fetches one local-community entry and passes the whole response with its retinfo to the view
 * when the code is 200, and otherwise, or on a stream error, calls onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiLocalCommunityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LocalCommunityDetailView;

import rx.Subscriber;

public class LocalCommunityDetailPresenter extends NewBasePresenter<LocalCommunityDetailView> {

    private long lastTime;

    public LocalCommunityDetailPresenter(LocalCommunityDetailView view) {
        super(view);
    }

    public void getDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getLocalCommunity(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLocalCommunityInfo>() {

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ApiLocalCommunityInfo apiLeaderInfo) {
                // Unlike the list presenters, this passes the full response object rather than a
                // data field to onSuccess, so the view unpacks it itself.
                if (apiLeaderInfo.getCode() == 200)
                    mView.onSuccess(apiLeaderInfo, apiLeaderInfo.getRetinfo());
                else
                    mView.onError();
            }
        });
    }
}
