/*
 * Fetches the push message list through getJpushList and shows it in a NewsListView. Stream errors
 * call onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Subscriber;

public class JpushListPresenter extends NewBasePresenter<NewsListView>{

    private long lastTime;
    public JpushListPresenter(NewsListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getJpushList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo apiCircleListInfo) {
                // No code is checked. getList() goes to onGetNewsListSuccess with an empty message
                // string.
                mView.onGetNewsListSuccess(apiCircleListInfo.getList(),"");
            }
        });
    }
}
