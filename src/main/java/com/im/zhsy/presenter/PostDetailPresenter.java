/*
 * Serves a post detail screen. It loads a post, a talent profile and the getPostMyDetail data,
 * sends record, status and collect requests, and reports results to a PostDetailView. Each method
 * turns a request into a parameter map, registers the API call with addSubscription and checks the
 * reply against code 200. The loads report failures through onError, while the actions mostly
 * report through toasts. postUpdateStatus and postCollect leave transport failures unreported.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.AppInfo;
import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostInfo;
import com.im.zhsy.model.ApiPostTalentInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostDetailView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class PostDetailPresenter extends NewBasePresenter<PostDetailView> {
    private long lastTime;

    public PostDetailPresenter(PostDetailView mView) {
        super(mView);
    }

    /**
     * Builds the same request as PostAddPresenter.getDetail: the id, version "2.0", and the uid
     * only for a logged-in user. The result goes to this view's onSuccess.
     */
    public void getDetail(String id) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(id);
        baseRequest.setVersion("2.0");
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.getPostDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * Loads a talent profile. Non-200 codes and transport failures both end in onError.
     */
    public void getTalentDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getPostTalentDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostTalentInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostTalentInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onTalentDetailSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }


    /**
     * Sends a record request for the post. A rejected request shows retinfo as a toast without
     * calling the view, while a transport failure still calls onError.
     */
    public void postRecordAdd(BaseRequest baseRequest) {
        addSubscription(mApiService.postRecordAdd(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiBaseInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onRecordAddSuccess(apiInfo, apiInfo.getRetinfo());
                } else {
                    BaseTools.showToast(apiInfo.getRetinfo());
                }
            }
        });
    }


    /**
     * Updates the post's status. The view hears only about a 200 reply, because transport failures
     * and non-200 codes are both dropped. The view therefore cannot tell a failure from a reply
     * that has not yet arrived.
     */
    public void postUpdateStatus(BaseRequest baseRequest) {
        addSubscription(mApiService.postUpdateStatus(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiBaseInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onUpdateStatusSuccess(apiInfo, apiInfo.getRetinfo());
                }
            }
        });
    }


    /**
     * Sends a collect request. The server's retinfo is shown as a toast for every reply, success
     * or not, and the view gets no callback. Transport failures are ignored.
     */
    public void postCollect(BaseRequest baseRequest) {
        addSubscription(mApiService.postCollect(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiBaseInfo apiInfo) {
                BaseTools.showToast(apiInfo.getRetinfo());
            }
        });
    }



    /**
     * Loads the getPostMyDetail data and passes the whole reply to onPostMineDetail. A non-200
     * code goes to onError.
     */
    public void getPostMineDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getPostMyDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostCompanyInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostCompanyInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onPostMineDetail(apiInfo, apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
