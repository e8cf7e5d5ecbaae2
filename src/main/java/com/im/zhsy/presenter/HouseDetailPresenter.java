/*
 * Loads one house's detail through getHouseDetail and hands its data to the view. Any reply counts
 * as success; stream errors call the view's onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHouseDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseDetailView;

import rx.Subscriber;

public class HouseDetailPresenter extends NewBasePresenter<HouseDetailView>{

    private long lastTime;
    public HouseDetailPresenter(HouseDetailView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest baseRequest){

        addSubscription(mApiService.getHouseDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHouseDetailInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHouseDetailInfo apiHousePhotoListInfo) {
                // The message argument is always an empty string, because this reply's message is
                // not read.
                mView.onSuccess(apiHousePhotoListInfo.getData(),"");
            }
        });
    }
}
