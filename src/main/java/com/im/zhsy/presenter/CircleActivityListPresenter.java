/*
 * Loads the circle activity list for a CircleActivityListView. The request is turned into a map
 * and sent through getCircleActivityList, and the reply is routed by its code. A 200 code passes
 * getList() and the server message to onGetNewsListSuccess; any other code or a thrown error calls
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiActivityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CircleActivityListView;

import rx.Subscriber;

public class CircleActivityListPresenter extends NewBasePresenter<CircleActivityListView> {
    private long lastTime;
    public CircleActivityListPresenter(CircleActivityListView view) {
        super(view);
    }

    public void getList(BaseRequest request) {
        addSubscription(mApiService.getCircleActivityList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiActivityListInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiActivityListInfo data) {
                        // getList() is forwarded without a null check, so if the server omits the
                        // list the view receives null.
                        if (data.getCode() == 200) {
                            mView.onGetNewsListSuccess(data.getList(), data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }
}
