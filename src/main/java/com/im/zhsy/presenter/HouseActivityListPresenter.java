/*
 * Fetches a house activity list and passes it to the view. getList maps the BaseRequest to
 * parameters, calls getHouseActivityList and subscribes through addSubscription. Every reply
 * counts as success, and only stream errors reach onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHouseActivityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseActivityListView;

import rx.Subscriber;

public class HouseActivityListPresenter extends NewBasePresenter<HouseActivityListView>{

    private long lastTime;
    public HouseActivityListPresenter(HouseActivityListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getHouseActivityList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiHouseActivityListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHouseActivityListInfo apiCircleListInfo) {
                    // No code or status is checked here. The list is read as getData().getList(),
                    // and getMessage(), not retinfo, is passed as the second argument.
                    mView.onGetNewsListSuccess(apiCircleListInfo.getData().getList(),apiCircleListInfo.getMessage());
            }
        });
    }
}
