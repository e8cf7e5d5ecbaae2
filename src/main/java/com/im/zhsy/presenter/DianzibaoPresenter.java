/*
 * Loads Dianzibao data for a DianzibaoView. The BaseRequest is mapped to parameters for
 * getDianzibao, and the reply is checked by code. A 200 code delivers the whole ApiDianziDataInfo
 * and its message to onSuccess. Any other code, like a thrown error, calls onError, and the server
 * message is dropped.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiDianziDataInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.DianzibaoView;

import rx.Subscriber;

public class DianzibaoPresenter extends NewBasePresenter<DianzibaoView> {
    private long lastTime;

    public DianzibaoPresenter(DianzibaoView view) {
        super(view);
    }

    public void getList(BaseRequest request) {

        addSubscription(mApiService.getDianzibao(ModelToMapUtil.instance.getMap(request)),
        new Subscriber<ApiDianziDataInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiDianziDataInfo data) {
                if (data.getCode() == 200) {
                    mView.onSuccess(data, data.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
