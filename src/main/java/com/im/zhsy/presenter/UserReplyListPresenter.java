/*
 * Loads a user's replies for a UserReplyListView. The request is mapped to parameters and
 * registered with addSubscription, and the view then receives the replies or onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiUserReplyListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.UserReplyListView;

import rx.Subscriber;

public class UserReplyListPresenter extends NewBasePresenter<UserReplyListView> {
    private long lastTime;

    public UserReplyListPresenter(UserReplyListView mView) {
        super(mView);
    }


    public void getList(BaseRequest request) {
        addSubscription(mApiService.getUserReplyList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserReplyListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               mView.onError();
            }

            @Override
            public void onNext(ApiUserReplyListInfo apiTopicInfo) {
                // On code 200 the replies are taken from the response's data object and passed on
                // with retinfo; any other code goes to onError.
                if(apiTopicInfo.getCode()==200){
                    mView.onSuccess(apiTopicInfo.getData().getReplies(),apiTopicInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }
}
