/*
 * Serves a CommunityDetailView with two independent requests: the community detail and a
 * getUidInfo lookup. Both convert the BaseRequest to a map and treat code 200 as success, passing
 * the whole response object plus its message to the view. They differ on failure. A failed detail
 * call, by code or by exception, calls onError. A refused uid call only shows the server message
 * as a toast, and a thrown error there reaches neither the view nor the user.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCommunityDetailInfo;
import com.im.zhsy.model.ApiUidInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CommunityDetailView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class CommunityDetailPresenter extends NewBasePresenter<CommunityDetailView> {
    private long lastTime;
    public CommunityDetailPresenter(CommunityDetailView view) {
        super(view);
    }

    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getCommunityDetail(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiCommunityDetailInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiCommunityDetailInfo data) {
                        if (data.getCode() == 200) {
                            mView.onDetailSuccess(data, data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }

    /**
     * Unlike getDetail, this method never calls onError, so the view hears about a result only
     * through onUidSuccess.
     */
    public void getUid(BaseRequest request) {
        addSubscription(mApiService.getUidInfo(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiUidInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiUidInfo data) {
                        if (data.getCode() == 200) {
                            mView.onUidSuccess(data, data.getRetinfo());
                        } else {
                            BaseTools.showToast(data.getRetinfo());
                        }
                    }
                });
    }
}
