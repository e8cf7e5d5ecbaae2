/*
 * Fetches the community table list for a CommunityTableListView. The request is mapped to
 * parameters for getCommunityTableList. When the reply's code is 200 the whole
 * ApiCommunityTableListInfo and its message go to onSuccess; any other code or a thrown error
 * calls onError without the server message.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCommunityTableListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CommunityTableListView;

import rx.Subscriber;

public class CommunityTableListPresenter extends NewBasePresenter<CommunityTableListView> {
    private long lastTime;
    public CommunityTableListPresenter(CommunityTableListView view) {
        super(view);
    }

    public void getList(BaseRequest request) {
        addSubscription(mApiService.getCommunityTableList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiCommunityTableListInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiCommunityTableListInfo data) {
                        if (data.getCode() == 200) {
                            // The full response is passed rather than an inner list, so every
                            // field on it remains available to the view.
                            mView.onSuccess(data, data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }
}
