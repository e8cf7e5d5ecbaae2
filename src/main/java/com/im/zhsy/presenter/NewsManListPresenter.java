/*
 * Loads the NewsMan list for a caller-built request and passes it to NewsManListView. Code 200
 * delivers the list with retinfo, and any other code or network error calls onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiUserListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsManListView;

import rx.Subscriber;

public class NewsManListPresenter extends NewBasePresenter<NewsManListView> {

    private long lastTime;

    public NewsManListPresenter(NewsManListView mView) {
        super(mView);
    }

    public void getList(BaseRequest request) {
        addSubscription(mApiService.getNewsManList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserListInfo info) {
                if (info.getCode() == 200) {
                    mView.onGetNewsListSuccess(info.getList(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

}
