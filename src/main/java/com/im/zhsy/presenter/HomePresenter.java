/*
 * Requests detail content for the home view through getActivityNewsDetailShow and subscribes
 * through addSubscription. The view is told only about success: a code-200 reply passes its data
 * and retinfo to onGetNewsListSuccess, and nothing else reaches the view.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiNewsContentInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HomeView;

import rx.Subscriber;

public class HomePresenter extends NewBasePresenter<HomeView> {

    private long lastTime;
    public HomePresenter(HomeView mView) {
        super(mView);
    }

    public void getHomeData(BaseRequest request){

        addSubscription(mApiService.getActivityNewsDetailShow(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiNewsContentInfo>() {
            @Override
            public void onCompleted() {

            }

            // Stream errors produce no view callback, so the view keeps whatever it already shows.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiNewsContentInfo apiTopicListInfo) {
                // A reply with a code other than 200 is dropped without notifying the view.
                if(apiTopicListInfo.getCode() == 200){
                    mView.onGetNewsListSuccess(apiTopicListInfo.getData(),apiTopicListInfo.getRetinfo());
                }
            }
        });
    }
}
