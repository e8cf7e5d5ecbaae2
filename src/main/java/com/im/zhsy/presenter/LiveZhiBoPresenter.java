/*
 * Loads one live broadcast's detail for the view: the BaseRequest becomes a map for
 * mApiService.getLiveDetail, a reply with code 200 goes to onSuccess together with its retinfo,
 * and any other code or a stream error calls onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LiveZhiBoView;

import rx.Subscriber;

public class LiveZhiBoPresenter extends NewBasePresenter<LiveZhiBoView> {

    private long lastTime;

    public LiveZhiBoPresenter(LiveZhiBoView view) {
        super(view);
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getLiveDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLiveDtailInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              mView.onError();
            }

            @Override
            public void onNext(ApiLiveDtailInfo liveInfo) {
               // Non-200 replies arrive as normal onNext items, and this check is what turns them
               // into errors.
               if (liveInfo.getCode()==200)
                   mView.onSuccess(liveInfo,liveInfo.getRetinfo());
               else
                   mView.onError();
            }
        });
    }
}
