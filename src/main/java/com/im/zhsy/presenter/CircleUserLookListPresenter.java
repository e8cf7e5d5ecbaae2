/*
 * Loads the circle look list from getCircleLookList for a CircleUserLookListView. The request is
 * converted to a map, and the reply's code decides the outcome. Code 200 sends getData() and the
 * server message to onSuccess; any other code or a thrown error calls onError with no details.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCircleUserLookListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CircleUserLookListView;

import rx.Subscriber;

public class CircleUserLookListPresenter extends NewBasePresenter<CircleUserLookListView> {
    private long lastTime;
    public CircleUserLookListPresenter(CircleUserLookListView view) {
        super(view);
    }

    public void getList(BaseRequest request) {
        addSubscription(mApiService.getCircleLookList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiCircleUserLookListInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiCircleUserLookListInfo data) {
                        // The payload is forwarded without a null check, so a missing data field
                        // reaches the view as null.
                        if (data.getCode() == 200) {
                            mView.onSuccess(data.getData(), data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }
}
