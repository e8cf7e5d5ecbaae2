/*
 * Feeds a local-life screen with weather data and a recommendation list. Each is loaded through
 * mApiService from a map built from the BaseRequest and registered with addSubscription. Weather
 * needs only code 200 to reach onWeatherSuccess with the full response, while the list has a
 * stricter success test. Both paths report all other outcomes and stream errors through the same
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LocalLifeView;

import rx.Subscriber;

public class LocalLifePresenter extends NewBasePresenter<LocalLifeView> {

    private long lastTime;

    public LocalLifePresenter(LocalLifeView view) {
        super(view);
    }

    public void getWeatherData(BaseRequest baseRequest) {
        addSubscription(mApiService.getWetherInfo(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiWetherListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiWetherListInfo apiWetherListInfo) {
                if (apiWetherListInfo.getCode() == 200) {
                    mView.onWeatherSuccess(apiWetherListInfo, apiWetherListInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getRecommentList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiRecommentListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              mView.onError();
            }

            @Override
            public void onNext(ApiRecommentListInfo listInfo) {
                // Success needs code 200 and a non-null, non-empty data list, so a code-200 reply
                // with zero items goes to onError. The null check runs before size(), so a null
                // list never throws here.
                if (listInfo.getCode()==200&&listInfo.getData()!=null&&listInfo.getData().size()>0 )
                mView.onSuccess(listInfo.getData(),listInfo.getRetinfo());
                else
                    mView.onError();
            }
        });
    }
}
