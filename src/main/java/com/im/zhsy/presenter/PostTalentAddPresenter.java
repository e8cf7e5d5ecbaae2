/*
 * Backs a PostTalentAddView that loads the user, talent details, work details and condition data,
 * and submits talent and work entries. Each method passes its BaseRequest through ModelToMapUtil
 * to one mApiService endpoint and registers an anonymous Subscriber with addSubscription. A reply
 * code of 200 triggers the matching view callback with the payload and retinfo, but failure
 * handling differs by method. Some call onError(), some show retinfo as a toast, and workadd,
 * workDetail and getTalentDetail end both failed requests and non-200 replies with no callback at
 * all.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostConditionInfo;
import com.im.zhsy.model.ApiPostTalentInfo;
import com.im.zhsy.model.ApiPostTalentWorkInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostTalentAddView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class PostTalentAddPresenter extends NewBasePresenter<PostTalentAddView> {

    private long lastTime;
    public PostTalentAddPresenter(PostTalentAddView view) {
        super(view);
    }

    public void getUserDetail(BaseRequest request){
        // The whole ApiUserInfo reply goes to onUserSuccess; a non-200 code and a failed request
        // both call onError().
        addSubscription(mApiService.getUserInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onUserSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void add(BaseRequest request){
        // Uses the same addPostTalent endpoint as PostListPresenter.add. Here a failed request
        // calls onError() instead of a fixed toast, while a non-200 reply still shows its retinfo
        // as a toast without touching the view.
        addSubscription(mApiService.addPostTalent(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onAddSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }

            }
        });
    }

    public void workadd(BaseRequest request){
        // workadd reports success through the same onAddSuccess as add, so the callback by itself
        // does not say which submission finished.
        addSubscription(mApiService.addPostTalentWork(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onAddSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }

            }
        });
    }

    public void workDetail(BaseRequest request){
        // Only getData() reaches onTalentWorkSuccess, and only for code 200; otherwise nothing
        // reaches the view.
        addSubscription(mApiService.getPostTalentWorkDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostTalentWorkInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiPostTalentWorkInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onTalentWorkSuccess(apiBaseInfo.getData(), apiBaseInfo.getRetinfo());
                }
            }
        });
    }

    public void getTalentDetail(BaseRequest request){
        // Unlike PostListPresenter.getTalentDetail, a non-200 reply here makes no callback rather
        // than passing null data.
        addSubscription(mApiService.getPostTalentDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostTalentInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiPostTalentInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onTalentDetailSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }

            }
        });
    }

    public void getCondition(BaseRequest request){
        // A non-200 reply shows its retinfo as a toast, and only a failed request calls onError().
        addSubscription(mApiService.getPostCondition(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostConditionInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostConditionInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onConditionSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }
        });
    }

}
