/*
 * Fetches the dynamic news list for a DynamicNewsListView. The request is flattened into a map and
 * sent through the API service, and the subscription is registered with addSubscription. The reply
 * reaches the view either as a success, carrying the list and the retinfo message, or as a bare
 * error.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.DynamicNewsListView;

import rx.Subscriber;

public class DynamicNewsListPresenter extends NewBasePresenter<DynamicNewsListView> {
    private long lastTime;

    public DynamicNewsListPresenter(DynamicNewsListView view) {
        super(view);
    }

    public void getNewsList(BaseRequest request) {
        addSubscription(mApiService.getDynamicNewsList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiNewsListInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiNewsListInfo apiNewsListInfo) {
                        // Only code 200 counts as success. Any other code ends in onError, just as
                        // a stream failure does, and the server message is not passed on in that
                        // case.
                        if (apiNewsListInfo.getCode() == 200) {
                            mView.onGetNewsListSuccess(apiNewsListInfo.getList(), apiNewsListInfo.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }
}
