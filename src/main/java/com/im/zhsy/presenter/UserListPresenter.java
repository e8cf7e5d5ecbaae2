/*
 * Loads the list of followed users for a UserListView. The BaseRequest is mapped to parameters and
 * the call is registered with addSubscription. The view then gets either the list with retinfo or
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiUserListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.UserListView;

import rx.Subscriber;

public class UserListPresenter extends NewBasePresenter<UserListView> {
    private long lastTime;

    public UserListPresenter(UserListView mView) {
        super(mView);
    }


    public void getList(BaseRequest request) {
        addSubscription(mApiService.getFollowUserList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserListInfo apiTopicInfo) {
                // Only the list part of the response goes to the view, and any code other than 200
                // is treated as a failure.
                if (apiTopicInfo.getCode() == 200) {
                    mView.onSuccess(apiTopicInfo.getList(), apiTopicInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
