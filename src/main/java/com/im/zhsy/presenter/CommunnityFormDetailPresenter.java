/*
 * Loads form detail data from getCommunityFormDetail for a CommunityFormDetailView. The
 * BaseRequest becomes a parameter map. A reply with code 200 sends only its getData() payload and
 * message to onSuccess, and any other code or a thrown error calls onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiFormTagInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CommunityFormDetailView;

import rx.Subscriber;

public class CommunnityFormDetailPresenter extends NewBasePresenter<CommunityFormDetailView> {
    private long lastTime;
    public CommunnityFormDetailPresenter(CommunityFormDetailView view) {
        super(view);
    }

    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getCommunityFormDetail(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiFormTagInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiFormTagInfo data) {
                        if (data.getCode() == 200) {
                            // Only the inner payload is passed, unlike several presenters here
                            // that hand over the whole response. A null payload is forwarded
                            // unchanged.
                            mView.onSuccess(data.getData(), data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }
}
