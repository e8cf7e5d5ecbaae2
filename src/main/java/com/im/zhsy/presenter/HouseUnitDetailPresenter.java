/*
 * Loads a house unit's detail through getHouseUnit and forwards the whole reply to the view.
 * Stream errors call onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHouseUnitDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseUnitDetailView;

import rx.Subscriber;

public class HouseUnitDetailPresenter extends NewBasePresenter<HouseUnitDetailView>{

    private long lastTime;
    public HouseUnitDetailPresenter(HouseUnitDetailView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest baseRequest){

        addSubscription(mApiService.getHouseUnit(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHouseUnitDetailInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHouseUnitDetailInfo apiCircleListInfo) {
                // Every reply is treated as success, and the view receives the entire object with
                // an empty message string.
                mView.onSuccess(apiCircleListInfo,"");
            }
        });
    }
}
