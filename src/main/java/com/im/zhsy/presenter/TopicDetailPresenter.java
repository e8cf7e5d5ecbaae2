/*
 * Fetches one topic's detail for a TopicDetailView. The BaseRequest becomes a parameter map and
 * the call is registered with addSubscription. The view then receives either onSuccess with the
 * response's data part and retinfo, or onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.TopicDetailView;

import rx.Subscriber;

public class TopicDetailPresenter extends NewBasePresenter<TopicDetailView> {
    private long lastTime;

    public TopicDetailPresenter(TopicDetailView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getTopicDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiTopicInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiTopicInfo apiTopicInfo) {
                // Code 200 is the only success, and any other code becomes onError just like a
                // stream error.
                if (apiTopicInfo.getCode() == 200) {
                    mView.onSuccess(apiTopicInfo.getData(), apiTopicInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
