/*
 * Serves a web-view screen with two requests. One loads live detail and reports back to a
 * WebviewView; the other calls getActivityAddPageAmount and ignores the reply. Both map a
 * BaseRequest to parameters and register the call with addSubscription.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLiveInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.WebviewView;

import rx.Subscriber;

public class WebviewPresenter extends NewBasePresenter<WebviewView> {
    public WebviewPresenter(WebviewView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getLiveNewDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiLiveInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiLiveInfo apiNewsListInfo) {
                // Code 200 passes the whole response and its retinfo to onGetLiveDetailSuccess,
                // while other codes share onError with stream errors.
                if(apiNewsListInfo.getCode()==200){
                    mView.onGetLiveDetailSuccess(apiNewsListInfo,apiNewsListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * The reply and any error are both ignored, so a failed call leaves no trace in the view.
     */
    public void ActivityAddPageAmount(BaseRequest request) {
        addSubscription(mApiService.getActivityAddPageAmount(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {

            }
        });
    }
}
