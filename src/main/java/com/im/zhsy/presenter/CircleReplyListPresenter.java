/*
 * Backs a CircleReplyListView with three calls: loading a circle post's detail, loading its
 * replies, and posting a reply. getDetail builds its own BaseRequest from the id, fixing the
 * version at "2.0" and adding the uid only for a logged-in user. getList and reply take a request
 * prepared by the caller. Detail and list replies with code 200 reach their success callbacks and
 * other codes go to onError, while a refused reply post is shown as a toast instead.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.AppInfo;
import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleInfo;
import com.im.zhsy.model.ApiCircleReplyListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CircleReplyListView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class CircleReplyListPresenter extends NewBasePresenter<CircleReplyListView> {
    private long lastTime;
    public CircleReplyListPresenter(CircleReplyListView view) {
        super(view);
    }

    public void getDetail(String id) {
        BaseRequest request=new BaseRequest();
        request.setId(id);
        request.setVersion("2.0");
        // Without a login the uid stays unset, so anonymous users still get the detail.
        // getUserInfo() is dereferenced only after isLogin() returns true.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.getCircleDetail(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiCircleInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiCircleInfo data) {
                        if (data.getCode() == 200) {
                            // The whole ApiCircleInfo is passed here, not an inner data field as
                            // getList does.
                            mView.onGetCircleDetailSuccess(data, data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }   public void getList(BaseRequest request) {
        addSubscription(mApiService.getCircleReplyList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiCircleReplyListInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiCircleReplyListInfo data) {
                        if (data.getCode() == 200) {
                            mView.onGetListSuccess(data.getData(), data.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }

    public void reply(BaseRequest request) {
        addSubscription(mApiService.postDynamicReply(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiBaseInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }
                    @Override
                    public void onNext(ApiBaseInfo data) {
                        // A non-200 reply calls no view method and only toasts the message. In
                        // this method onError therefore signals a transport failure only.
                        if (data.getCode() == 200) {
                            mView.onCircleReplySuccess(data, data.getRetinfo());
                        } else {
                            BaseTools.showToast(data.getRetinfo());
                        }
                    }
                });
    }
}
