/*
 * Loads the records returned by getUserLog into a NewsListView. getNewsList converts the
 * BaseRequest into parameters and subscribes through addSubscription. The view receives the data
 * and retinfo on code 200; any other code, or a stream error, calls onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHistoryListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Subscriber;

public class HistoryListPresenter extends NewBasePresenter<NewsListView>{

    private long lastTime;
    public HistoryListPresenter(NewsListView mView) {
        super(mView);
    }

    public void getNewsList(BaseRequest baseRequest){

        // The request map is built from the caller's BaseRequest at call time, so changes to the
        // request afterwards do not affect this call.
        addSubscription(mApiService.getUserLog(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHistoryListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHistoryListInfo apiCircleListInfo) {
                // Success needs an exact code of 200; anything else is shown to the view as an
                // error.
                if(apiCircleListInfo.getCode() == 200){
                    mView.onGetNewsListSuccess(apiCircleListInfo.getData(),apiCircleListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }
}
