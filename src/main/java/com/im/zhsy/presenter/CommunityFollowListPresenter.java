/*
 * Sends a follow request through getBbsFollow for a CommunityFollowListView and reports the
 * outcome. The BaseRequest is mapped to parameters. Code 200 delivers the whole ApiBaseInfo and
 * its message to onSuccess, and any other code or thrown error calls onError. The server message
 * is not shown on failure, so the view gets no reason text in that case.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CommunityFollowListView;

import rx.Subscriber;

public class CommunityFollowListPresenter extends NewBasePresenter<CommunityFollowListView> {
    private long lastTime;
    public CommunityFollowListPresenter(CommunityFollowListView view) {
        super(view);
    }

    public void follow(BaseRequest request) {
        addSubscription(mApiService.getBbsFollow(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiBaseInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiBaseInfo data) {
                        if (data.getCode() == 200) {
                            mView.onSuccess(data, data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }
}
