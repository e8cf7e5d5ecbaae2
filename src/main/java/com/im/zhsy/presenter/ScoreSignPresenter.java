/*
 * Submits a sign-in through getScoreSignin for a ScoreSignView and reports success only. A reply
 * with code 200 goes to onSuccess with the reply and its retinfo, while other codes and failed
 * requests end with no callback and no toast.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.ScoreSignView;

import rx.Subscriber;

public class ScoreSignPresenter extends NewBasePresenter<ScoreSignView> {

    private long lastTime;
    public ScoreSignPresenter(ScoreSignView view) {
        super(view);
    }

    public void sign(BaseRequest request){
        addSubscription(mApiService.getScoreSignin(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }
            }
        });
    }

}
