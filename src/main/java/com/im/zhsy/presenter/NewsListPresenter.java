/*
 * Loads the lists for a news list screen: normal or Xianshi news, activity news and dynamic news.
 * A code 200 hands the list and retinfo to NewsListView's onGetNewsListSuccess. A network error or
 * other code calls onError. read reports an item as read and ignores the result.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Observable;
import rx.Subscriber;

public class NewsListPresenter extends NewBasePresenter<NewsListView> {

    private long lastTime;

    public NewsListPresenter(NewsListView mView) {
        super(mView);
    }

    /**
     * type must be non-null. "xsqbm" picks the Xianshi endpoint and every other value picks the
     * general news endpoint, with the same request map in both cases.
     */
    public void getNewsList(String type, BaseRequest request) {
        Observable<ApiNewsListInfo> info = null;
        if (type.equals("xsqbm")) {
            info = mApiService.getXianshiNewsList(ModelToMapUtil.instance.getMap(request));
        } else {
            info = mApiService.getNewsList(ModelToMapUtil.instance.getMap(request));
        }
        addSubscription(info, new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo info) {
                if (info.getCode() == 200) {
                    mView.onGetNewsListSuccess(info.getList(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Sends a read report for one list item by its lid. The response and any error are ignored, so
     * the view is never told.
     */
    public void read(String lid) {
        BaseRequest request = new BaseRequest();
        request.setLid(lid);
        addSubscription(mApiService.read(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiBaseInfo info) {
            }
        });
    }


    /**
     * Loads activity news; on code 200 the list reaches the view, else onError.
     */
    public void getActivityNewsList(BaseRequest request) {
        addSubscription(mApiService.getActivityNewsList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo info) {
                if (info.getCode() == 200) {
                    mView.onGetNewsListSuccess(info.getList(), info.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Same success and error rule as the other list loaders, using the dynamic news endpoint.
     */
    public void getDynamicNewsList(BaseRequest request){
        addSubscription(mApiService.getDynamicNewsList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo listInfo) {
                if (listInfo.getCode() == 200) {
                    mView.onGetNewsListSuccess(listInfo.getList(), listInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
