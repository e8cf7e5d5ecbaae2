/*
 * Serves house listing screens with two independent requests. getList chooses the new, second-hand
 * or rental endpoint from the id and reports the result through onSuccess or onError based on the
 * reply's status flag. getNewsList fetches a news list and reports to the view only on code 200.
 * Both share the same view and subscribe through addSubscription.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiHouseListInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.HouseListView;

import rx.Observable;
import rx.Subscriber;

public class HouseListPresenter extends NewBasePresenter<HouseListView>{

    private long lastTime;
    public HouseListPresenter(HouseListView mView) {
        super(mView);
    }

    public void getList(int id,BaseRequest baseRequest){

        Observable<ApiHouseListInfo> observable = null;
        // Id 1 selects getHouseNew, id 2 selects getHouseSecond and id 3 selects getHouseRent.
        if(id == 1){
            observable = mApiService.getHouseNew(ModelToMapUtil.instance.getMap(baseRequest));
        }else if(id == 2){
            observable = mApiService.getHouseSecond(ModelToMapUtil.instance.getMap(baseRequest));
        }else if(id == 3){
            observable = mApiService.getHouseRent(ModelToMapUtil.instance.getMap(baseRequest));
        }

        addSubscription(observable, new Subscriber<ApiHouseListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiHouseListInfo apiCircleListInfo) {
                // This endpoint family signals success with a boolean status instead of a numeric
                // code.
                if(apiCircleListInfo.isStatus()){
                    // The list sits one level deeper, under getData().getList(), and getMessage()
                    // is sent as the second argument.
                    mView.onSuccess(apiCircleListInfo.getData().getList(),apiCircleListInfo.getMessage());
                }else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * This method is independent of getList and can be called on its own; its result goes to
     * onGetNewsListSuccess rather than onSuccess.
     */
    public void getNewsList(BaseRequest baseRequest){

        addSubscription(mApiService.getNewsList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            // Errors from the news request are not reported, so a failure here never triggers the
            // view's onError.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiNewsListInfo apiTopicListInfo) {
                // A reply with a code other than 200 is dropped silently.
                if(apiTopicListInfo.getCode() == 200){
                    mView.onGetNewsListSuccess(apiTopicListInfo.getList(),apiTopicListInfo.getRetinfo());
                }
            }
        });
    }
}
