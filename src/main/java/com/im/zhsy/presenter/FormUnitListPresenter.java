/*
 * Fetches the form unit list for a view. getList maps the BaseRequest to request parameters, calls
 * getFormUnitList and subscribes through addSubscription. The subscriber sends a code-200 reply to
 * onSuccess and sends every other code, and every stream error, to onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiFormTagListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.FormUnitListView;

import rx.Subscriber;

public class FormUnitListPresenter extends NewBasePresenter<FormUnitListView>{

    private long lastTime;
    public FormUnitListPresenter(FormUnitListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest){

        addSubscription(mApiService.getFormUnitList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiFormTagListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiFormTagListInfo apiCircleListInfo) {
                // The check is an exact match, so any code but 200 is a failure, even one in the
                // 2xx range such as 201.
                if(apiCircleListInfo.getCode() == 200){
                    // The view receives the full ApiFormTagListInfo plus its retinfo, so it can
                    // read any field of the reply itself.
                    mView.onSuccess(apiCircleListInfo,apiCircleListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }
}
