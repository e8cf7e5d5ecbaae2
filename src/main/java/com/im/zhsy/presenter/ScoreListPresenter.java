/*
 * Loads the score index list and submits a sign-in for a ScoreListView, each by passing the
 * BaseRequest through ModelToMapUtil to mApiService and registering a Subscriber via
 * addSubscription. getList passes the whole ApiScoreListInfo to onSuccess on code 200, and calls
 * onError() for other codes and for failed requests.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiScoreListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.ScoreListView;

import rx.Subscriber;

public class ScoreListPresenter extends NewBasePresenter<ScoreListView> {

    private long lastTime;
    public ScoreListPresenter(ScoreListView view) {
        super(view);
    }

    public void getList(BaseRequest request){
        addSubscription(mApiService.getScoreIndex(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiScoreListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiScoreListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void sign(BaseRequest request){
        // Calls the same getScoreSignin endpoint as ScoreSignPresenter.sign but reports to
        // onSignSuccess. A non-200 reply or a failed request produces no callback, so the view
        // only ever hears of a successful sign-in.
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
                    mView.onSignSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }
            }
        });
    }

}
