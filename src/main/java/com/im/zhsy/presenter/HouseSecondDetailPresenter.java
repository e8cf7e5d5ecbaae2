/*
 * Loads a single listing's detail, choosing the new, second-hand or rental detail endpoint from
 * the id. The subscriber forwards every reply whole to onSuccess and sends stream errors to
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiSecondHouseDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseSecondDetailView;

import rx.Observable;
import rx.Subscriber;

public class HouseSecondDetailPresenter extends NewBasePresenter<HouseSecondDetailView>{

    private long lastTime;
    public HouseSecondDetailPresenter(HouseSecondDetailView mView) {
        super(mView);
    }

    public void getDetail(int id,BaseRequest baseRequest){

        Observable<ApiSecondHouseDetailInfo> observable = null;
        // Id 1 selects getNewHouseDetail, id 2 selects getSecondHouseDetail and id 3 selects
        // getRentHouseDetail. All three return the same ApiSecondHouseDetailInfo type, so one
        // subscriber serves them.
        if(id == 1){
            observable = mApiService.getNewHouseDetail(ModelToMapUtil.instance.getMap(baseRequest));
        }else if(id == 2){
            observable = mApiService.getSecondHouseDetail(ModelToMapUtil.instance.getMap(baseRequest));
        }else if(id == 3){
            observable = mApiService.getRentHouseDetail(ModelToMapUtil.instance.getMap(baseRequest));
        }

        addSubscription(observable, new Subscriber<ApiSecondHouseDetailInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiSecondHouseDetailInfo apiCircleListInfo) {
                // The full reply is passed with an empty message, and no status or code is
                // checked.
                mView.onSuccess(apiCircleListInfo,"");
            }
        });
    }
}
