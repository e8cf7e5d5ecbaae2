/*
 * Loads the chat list for a PostChatListView. getList maps the BaseRequest to parameters and
 * registers the API call through addSubscription. When the code is 200, it sends the data and the
 * server's retinfo to onSuccess.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiPostChatListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostChatListView;

import rx.Subscriber;

public class PostChatListPresenter extends NewBasePresenter<PostChatListView> {
    private long lastTime;

    public PostChatListPresenter(PostChatListView mView) {
        super(mView);
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.postChatList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostChatListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostChatListInfo apiInfo) {
                // Any other code is handled like a network failure and ends in onError, so the
                // view deals with both through one callback.
                if (apiInfo.getCode() == 200) {
                    mView.onSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
