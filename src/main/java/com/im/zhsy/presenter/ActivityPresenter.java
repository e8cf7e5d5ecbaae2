/*
 * Drives an ActivityView through four server calls: getActivityLotteryAmount, a withdrawal post,
 * the withdrawal list, and the bindweixin endpoint. Each method converts its BaseRequest to a
 * parameter map with ModelToMapUtil and hands the resulting mApiService observable, together with
 * an anonymous RxJava Subscriber, to addSubscription. The subscriber routes the reply to a view
 * callback. In most cases a response code of 200 counts as success, and other codes or thrown
 * errors reach mView.onError. No state is kept between calls, so they can be issued in any order.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiActivityMoneyWithDrawalListInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.ActivityView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class ActivityPresenter extends NewBasePresenter<ActivityView> {
    public ActivityPresenter(ActivityView view) {
        super(view);
    }


    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getActivityLotteryAmount(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiActivityInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiActivityInfo data) {
                        // On success only the inner payload from getData() and the server message
                        // reach onGetSuccess. A non-200 code is handled exactly like a transport
                        // failure.
                        if (data.getCode() == 200) {
                            mView.onGetSuccess(data.getData(), data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }

    public void submitMoney(BaseRequest request) {
        addSubscription(mApiService.postActivityWithdrawal(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiBaseInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiBaseInfo data) {
                        // On success the whole ApiBaseInfo goes to onPostSuccess. On a non-200
                        // reply the view gets onError and the server message is also toasted, so
                        // the user sees the reason the server gave.
                        if (data.getCode() == 200) {
                            mView.onPostSuccess(data, data.getRetinfo());
                        } else {
                            mView.onError();
                            BaseTools.showToast(data.getRetinfo());
                        }
                    }
                });
    }

    public void getWithDrawalList(BaseRequest request) {
        addSubscription(mApiService.getActivityWithdrawalList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiActivityMoneyWithDrawalListInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiActivityMoneyWithDrawalListInfo data) {
                        // Unlike the other methods here, a non-200 reply does not call onError.
                        // Only a toast with the server message appears, so the view receives no
                        // callback at all in that case.
                        if (data.getCode() == 200) {
                            mView.onWithDrawalListSuccess(data.getData(), data.getRetinfo());
                        } else {
                            BaseTools.showToast(data.getRetinfo());
                        }
                    }
                });
    }



    public void login(BaseRequest request) {
        addSubscription(mApiService.bindweixin(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiBaseInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    // Transport errors are reported to the view through onError.
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    // The response code is never checked here. Every reply that arrives, with any
                    // code, goes to onLoginSuccess with its message, so the view has to read
                    // data.getCode() to tell acceptance from refusal.
                    @Override
                    public void onNext(ApiBaseInfo data) {
                        mView.onLoginSuccess(data, data.getRetinfo());
                    }
                });
    }
    
}
