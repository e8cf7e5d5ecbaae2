/*
 * Feeds a NewsListView from the search endpoint, so the recommended list is that response's
 * klist_v3 part. A non-200 code or network failure calls onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.model.ApiSearchInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Subscriber;

public class NewsRecommentListPresenter extends NewBasePresenter<NewsListView> {

    private long lastTime;

    public NewsRecommentListPresenter(NewsListView mView) {
        super(mView);
    }

    /**
     * Takes no request parameters; the same search call is made every time.
     */
    public void getNewsList() {
        addSubscription(mApiService.getSearchList(),new Subscriber<ApiSearchInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiSearchInfo info) {
                if (info.getCode() == 200) {
                    mView.onGetNewsListSuccess(info.getKlist_v3(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
