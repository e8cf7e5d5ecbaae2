/*
 * Backs a chat screen tied to a post. getDetail loads the chat together with its post info,
 * chatSend sends a message, and getCondition loads chat options. Results go to a
 * PostChatDetailView, except that a sent message is announced on the default EventBus as a
 * ChatMessageSendEvent, which any registered subscriber can receive, not only this view. Each call
 * is built from a BaseRequest map and registered with addSubscription.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.event.ChatMessageSendEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostChatAndPostInfoInfo;
import com.im.zhsy.model.ApiPostConditionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostChatDetailView;
import com.im.zhsy.util.BaseTools;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class PostChatPresenter extends NewBasePresenter<PostChatDetailView> {
    private long lastTime;

    public PostChatPresenter(PostChatDetailView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getchatCheckSend(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostChatAndPostInfoInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostChatAndPostInfoInfo apiInfo) {
                // The whole combined reply goes to onSuccess, so the view receives the chat and
                // post info together.
                if (apiInfo.getCode() == 200) {
                    mView.onSuccess(apiInfo, apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    public void chatSend(BaseRequest baseRequest) {
        addSubscription(mApiService.chatSend(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            // A failed send posts no event; the view is told through onError.
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            // The event is posted for every reply that arrives, whatever its code, because the
            // code is not checked here. The view gets no direct callback for a send.
            @Override
            public void onNext(ApiBaseInfo apiInfo) {
                EventBus.getDefault().post(new ChatMessageSendEvent());
            }
        });
    }

    public void getCondition(BaseRequest baseRequest) {
        addSubscription(mApiService.getChatCondition(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostConditionInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostConditionInfo apiInfo) {
                // A non-200 code shows the server's retinfo as a toast instead of calling onError.
                if (apiInfo.getCode() == 200) {
                    mView.onConditionSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    BaseTools.showToast(apiInfo.getRetinfo());
                }
            }
        });
    }
}
