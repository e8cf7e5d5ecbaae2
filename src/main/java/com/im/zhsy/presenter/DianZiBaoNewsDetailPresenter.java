/*
 * Fetches one item's detail for a NewDetailView through getDianziBaoDetail. The call is built from
 * the id string alone, not from a ModelToMapUtil parameter map. Code 200 passes the whole
 * ApiNewsInfo and its message to onGetNewsDetailSuccess; other codes and thrown errors call
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewDetailView;

import rx.Subscriber;

public class DianZiBaoNewsDetailPresenter extends NewBasePresenter<NewDetailView> {
    private long lastTime;
    public DianZiBaoNewsDetailPresenter(NewDetailView view) {
        super(view);
    }

    public void getNewsDetail(String id, BaseRequest request) {

        addSubscription(mApiService.getDianziBaoDetail(id),
                new Subscriber<ApiNewsInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiNewsInfo data) {
                        if (data.getCode() == 200) {
                            mView.onGetNewsDetailSuccess(data, data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }

}
