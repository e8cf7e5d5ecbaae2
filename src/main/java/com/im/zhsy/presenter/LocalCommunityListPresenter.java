/*
 * Serves a local-community screen with two independent loads: the community list and a circle's
 * topic list. Each converts its BaseRequest to a map and calls mApiService. On code 200 it passes
 * the reply's data and retinfo to its own view callback, onSuccess or onTopicListSuccess. Any
 * other code, and any stream error from either call, ends in the single shared onError. The view
 * therefore cannot tell from that callback alone which load failed.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiLocalCommunityListInfo;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LocalCommunityListView;

import rx.Subscriber;

public class LocalCommunityListPresenter extends NewBasePresenter<LocalCommunityListView> {

    private long lastTime;

    public LocalCommunityListPresenter(LocalCommunityListView view) {
        super(view);
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getLocalCommunityList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLocalCommunityListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiLocalCommunityListInfo listInfo) {
                if (listInfo.getCode() == 200)
                    mView.onSuccess(listInfo.getData(), listInfo.getRetinfo());
                else mView.onError();
            }
        });
    }

    public void getCircleTopicList(BaseRequest baseRequest){
        addSubscription(mApiService.getCircleTopicList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiTopicListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiTopicListInfo listInfo) {
                // Whatever getData() returns, null included, is passed on unchanged. No empty-list
                // substitution is made here.
                if (listInfo.getCode() == 200)
                    mView.onTopicListSuccess(listInfo.getData(), listInfo.getRetinfo());
                else mView.onError();
            }
        });
    }

}
