/*
 * Handles account actions for a login screen: logging in, updating the user, sending a code and
 * posting a password change. Each turns a BaseRequest into a map for the matching mApiService call
 * and registers it through addSubscription. None of these callbacks checks a response code; every
 * reply goes to the view with its retinfo, and the view decides whether the server accepted it.
 * login and updateUser share the same onSuccess callback, so the view cannot tell from it which of
 * the two replied.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LoginUserView;

import java.io.File;
import java.util.HashMap;

import rx.Subscriber;

public class LoginUserPresenter extends NewBasePresenter<LoginUserView> {

    private long lastTime;

    public LoginUserPresenter(LoginUserView view) {
        super(view);
    }

    public void login(BaseRequest baseRequest) {
        addSubscription(mApiService.login(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserInfo userInfo) {
                // A reply with any code, failure codes included, arrives here as a normal item and
                // is passed on as success. Only stream errors reach onError.
                mView.onSuccess(userInfo, userInfo.getRetinfo());
            }
        });
    }

    public void updateUser(BaseRequest baseRequest) {
        addSubscription(mApiService.updateUserInfo(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserInfo userInfo) {
                mView.onSuccess(userInfo, userInfo.getRetinfo());
            }
        });
    }

    public void upload(BaseRequest baseRequest, HashMap<String, File> files) {

    }

    public void sendCode(BaseRequest baseRequest) {
        addSubscription(mApiService.sendcode(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiBaseInfo baseInfo) {
                // Replies go to onSendcodeSuccess whatever their code.
                mView.onSendcodeSuccess(baseInfo, baseInfo.getRetinfo());
            }
        });
    }

    public void pass(BaseRequest baseRequest) {
        addSubscription(mApiService.postPass(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiCodeInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiCodeInfo userInfo) {
                // The ApiCodeInfo reply goes to onPassSuccess whatever its code.
                mView.onPassSuccess(userInfo, userInfo.getRetinfo());
            }
        });
    }
}
