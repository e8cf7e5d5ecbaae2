/*
 * Fetches the dynamic-news list for a house through getHouseDongTai and subscribes through
 * addSubscription. Each reply goes straight to onGetNewsListSuccess, and stream errors call
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHouseDongtaiListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseDongTaiView;

import rx.Subscriber;

public class HouseDongTaiListPresenter extends NewBasePresenter<HouseDongTaiView>{

    private long lastTime;
    public HouseDongTaiListPresenter(HouseDongTaiView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getHouseDongTai(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHouseDongtaiListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHouseDongtaiListInfo apiHousePhotoListInfo) {
                // No code is checked. The list is taken from getList() directly, and an empty
                // string stands in the message slot.
                mView.onGetNewsListSuccess(apiHousePhotoListInfo.getList(),"");
            }
        });
    }
}
