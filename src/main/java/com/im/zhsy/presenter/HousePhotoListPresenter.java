/*
 * Fetches house photos through getHousePhotoList and passes the data to the view. Every reply
 * counts as success; stream errors call onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHousePhotoListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HousePhotoListView;

import rx.Subscriber;

public class HousePhotoListPresenter extends NewBasePresenter<HousePhotoListView>{

    private long lastTime;
    public HousePhotoListPresenter(HousePhotoListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getHousePhotoList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHousePhotoListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHousePhotoListInfo apiHousePhotoListInfo) {
                // No code is checked. getData() goes to the view unchanged, with an empty string
                // as the message.
                mView.onGetNewsListSuccess(apiHousePhotoListInfo.getData(),"");
            }
        });
    }
}
