/*
 * Fetches the form tag list for a view. getList turns a BaseRequest into a parameter map, requests
 * getFormTagList through mApiService and hands the observable and a subscriber to addSubscription.
 * A reply with code 200 goes to the view's onFormDetailSuccess; any other reply goes to onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiFormTagListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.FormListView;

import rx.Subscriber;

public class FormListPresenter extends NewBasePresenter<FormListView>{

    private long lastTime;
    public FormListPresenter(FormListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getFormTagList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiFormTagListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiFormTagListInfo apiCircleListInfo) {
                // Only code 200 counts as success, so a reply carrying code 500 lands in onError
                // the same way a stream error does.
                if(apiCircleListInfo.getCode() == 200){
                    // The whole reply object is passed, not a list taken from it, with retinfo as
                    // the second argument.
                    mView.onFormDetailSuccess(apiCircleListInfo,apiCircleListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }
}
