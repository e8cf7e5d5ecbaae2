/*
 * Loads a list of older community posts and reports the outcome to an OldCommunityListView.
 * getList turns the BaseRequest into a parameter map, registers the API call through the base
 * presenter's addSubscription, and sends the reply to the view's success callback or to its error
 * callback.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCommunityOldListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.OldCommunityListView;

import rx.Subscriber;

public class OldCommunityListPresenter extends NewBasePresenter<OldCommunityListView> {

    public OldCommunityListPresenter(OldCommunityListView mView) {
        super(mView);

    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getCommunnityOldList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiCommunityOldListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiCommunityOldListInfo apiInfo) {
                // Only code 200 counts as success, and the forum and retinfo values go to the view
                // together. Any other code is reported through onError, the same callback used for
                // a transport failure.
                if (apiInfo.getCode() == 200) {
                    mView.onGetNewsListSuccess(apiInfo.getForum(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
