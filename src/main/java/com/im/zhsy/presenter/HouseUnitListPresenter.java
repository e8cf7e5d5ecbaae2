/*
 * Fetches a list of house units through getHouseUnitList and hands the whole reply to the view.
 * Stream errors call onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHouseUnitListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseUnitListView;

import rx.Subscriber;

public class HouseUnitListPresenter extends NewBasePresenter<HouseUnitListView>{

    private long lastTime;
    public HouseUnitListPresenter(HouseUnitListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getHouseUnitList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHouseUnitListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHouseUnitListInfo apiHouseUnitListInfo) {
                // No code is checked, so the view must read the list out of the reply itself; the
                // message argument is always empty.
                mView.onSuccess(apiHouseUnitListInfo,"");
            }
        });
    }
}
