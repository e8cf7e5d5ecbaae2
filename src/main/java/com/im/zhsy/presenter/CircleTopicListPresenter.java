/*
 * Requests the topic list for a CircleTopicListView in one step. The BaseRequest becomes a map for
 * getTopicList, and on code 200 the subscriber sends getData() with the server message to
 * onGetListSuccess. Any other code, and any error thrown by the observable, ends in onError, so
 * the view has a single failure path for both.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CircleTopicListView;

import rx.Subscriber;

public class CircleTopicListPresenter extends NewBasePresenter<CircleTopicListView> {

    public CircleTopicListPresenter(CircleTopicListView view) {
        super(view);
    }

    public void getList(BaseRequest request) {
        addSubscription(mApiService.getTopicList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiTopicListInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiTopicListInfo data) {
                        if (data.getCode() == 200) {
                            mView.onGetListSuccess(data.getData(), data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });

    }
}
