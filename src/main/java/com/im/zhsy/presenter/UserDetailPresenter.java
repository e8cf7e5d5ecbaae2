/*
 * Drives a user profile screen through one UserDetailView. It loads the profile, reads and changes
 * relation state, uploads a file and saves profile edits. Every method starts an API call
 * registered with addSubscription; only the upload takes a multipart part instead of a BaseRequest
 * map. Results come back through separate view callbacks, and only getDetail reports failures
 * through onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.util.BaseTools;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class UserDetailPresenter extends NewBasePresenter<UserDetailView> {
    private long lastTime;

    public UserDetailPresenter(UserDetailView mView) {
        super(mView);
    }

    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getUserInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserInfo apiNewsListInfo) {
                if (apiNewsListInfo.getCode() == 200) {
                    // Code 200 hands the whole ApiUserInfo plus retinfo to onSuccess, the same
                    // callback updateUser uses.
                    mView.onSuccess(apiNewsListInfo, apiNewsListInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Posts to the dynamic watch endpoint; the result and any error are discarded, so the view is
     * not updated.
     */
    public void weatherUser(BaseRequest request) {
        addSubscription(mApiService.postDynamicWatchyou(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {

            }
        });
    }

    /**
     * Queries the follow endpoint. Only a code-200 reply reaches onFollowSuccess, and other codes
     * or errors leave the view unchanged.
     */
    public void getFollow(BaseRequest request) {
        addSubscription(mApiService.getFollow(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {

                if (apiNewsListInfo.getCode() == 200) {
                    mView.onFollowSuccess(apiNewsListInfo,apiNewsListInfo.getRetinfo());
                }
            }
        });
    }
    /**
     * Posts a follow change and reports a code-200 reply through the same onFollowSuccess as
     * getFollow, so the view handles a query and a change alike.
     */
    public void followUser(BaseRequest request) {
        addSubscription(mApiService.postUserFollow(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {
                if (apiNewsListInfo.getCode() == 200) {
                    mView.onFollowSuccess(apiNewsListInfo,apiNewsListInfo.getRetinfo());
                }
            }
        });
    }
    /**
     * Calls the same getFollow endpoint as getFollow, but routes a code-200 reply to onLoveSuccess
     * instead of onFollowSuccess.
     */
    public void getLove(BaseRequest request) {
        addSubscription(mApiService.getFollow(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {

                if (apiNewsListInfo.getCode() == 200) {
                    mView.onLoveSuccess(apiNewsListInfo,apiNewsListInfo.getRetinfo());
                }
            }
        });
    }
    /**
     * Posts through postUserFollow like followUser; the only difference is that a code-200 reply
     * goes to onLoveSuccess.
     */
    public void loveUser(BaseRequest request) {
        addSubscription(mApiService.postUserFollow(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {
                if (apiNewsListInfo.getCode() == 200) {
                    mView.onLoveSuccess(apiNewsListInfo,apiNewsListInfo.getRetinfo());
                }
            }
        });
    }

    /**
     * Also posts through postUserFollow, but ignores the reply and any error.
     */
    public void watchUser(BaseRequest request) {
        addSubscription(mApiService.postUserFollow(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {

            }
        });
    }
    /**
     * Sends one multipart part directly, without a BaseRequest map; errors show their message as a
     * toast instead of reaching the view.
     */
    public void upload(MultipartBody.Part paramFiles){
        addSubscription(mApiService.upload(paramFiles), new Subscriber<ApiUploadInfo>() {
            @Override
            public void onCompleted() {
                BaseTools.showToast("11");
            }

            @Override
            public void onError(Throwable e) {
                BaseTools.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiUploadInfo apiNewsListInfo) {
                BaseTools.showToast("1");
                // Unlike the other calls here, the upload result is passed on without checking the
                // code.
                mView.onUploadSuccess(apiNewsListInfo,apiNewsListInfo.getRetinfo());
            }
        });
    }
    /**
     * Saves profile edits. The reply goes to onSuccess without a code check and errors are
     * dropped, so the view hears only about a reply that arrived.
     */
    public void updateUser(BaseRequest request) {
        addSubscription(mApiService.updateUserInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiUserInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiUserInfo apiNewsListInfo) {
                mView.onSuccess(apiNewsListInfo, apiNewsListInfo.getRetinfo());
            }
        });
    }

}
