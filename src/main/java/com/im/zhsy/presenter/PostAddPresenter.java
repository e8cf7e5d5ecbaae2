/*
 * Backs a posting form. It submits posts, jobs and companies, loads form conditions, company and
 * boss details, a post's detail and a job search, and reports each reply to a PostAddView. Every
 * method turns a BaseRequest into a parameter map (getDetail builds its own), registers the API
 * call through addSubscription and decides in onNext what counts as success. The methods differ on
 * a non-200 code: some show the server's retinfo as a toast, some call onError, and two ignore it.
 * Every method sends transport failures to onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.AppInfo;
import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostConditionInfo;
import com.im.zhsy.model.ApiPostInfo;
import com.im.zhsy.model.ApiPostJobInfo;
import com.im.zhsy.model.ApiPostJobListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class PostAddPresenter extends NewBasePresenter<PostAddView> {
    private long lastTime;

    public PostAddPresenter(PostAddView mView) {
        super(mView);
    }

    /**
     * Submits a new post. On a non-200 code the server's retinfo is shown as a toast, and for that
     * reply the view receives neither onAddSuccess nor onError.
     */
    public void add(BaseRequest baseRequest) {
        addSubscription(mApiService.addPost(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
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
                    mView.onAddSuccess(apiInfo, apiInfo.getRetinfo());
                } else {
                    BaseTools.showToast(apiInfo.getRetinfo());
                }
            }
        });
    }

    /**
     * Loads the option data for the form. A rejected request shows the server message in a toast
     * instead of notifying the view.
     */
    public void getCondition(BaseRequest baseRequest) {
        addSubscription(mApiService.getPostCondition(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostConditionInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostConditionInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onConditionSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    BaseTools.showToast(apiInfo.getRetinfo());
                }
            }
        });
    }

    /**
     * Submits a job posting and hands the returned data to onJobSuccess. As in add, a non-200 code
     * appears only as a toast.
     */
    public void addJob(BaseRequest baseRequest) {
        addSubscription(mApiService.addJob(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostJobInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostJobInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onJobSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    BaseTools.showToast(apiInfo.getRetinfo());
                }
            }
        });
    }

    /**
     * Submits company details. The success path shares onCompanySuccess with getCompanyInfo and
     * getCompanyBossDetail, so the view gets the same callback whether the data came from a submit
     * or a lookup.
     */
    public void addCompany(BaseRequest baseRequest) {
        addSubscription(mApiService.addCompany(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostCompanyInfo>() {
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
                    mView.onCompanySuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    BaseTools.showToast(apiInfo.getRetinfo());
                }
            }
        });
    }


    /**
     * Looks up company details. A non-200 code is dropped with no toast and no view callback, so
     * only a transport failure reaches onError.
     */
    public void getCompanyInfo(BaseRequest baseRequest) {
        addSubscription(mApiService.getPostCompanyInfo(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostCompanyInfo>() {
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
                    mView.onCompanySuccess(apiInfo.getData(), apiInfo.getRetinfo());
                }
            }
        });
    }


    /**
     * Handled like getCompanyInfo but against a different endpoint. Its data also arrives through
     * onCompanySuccess, and non-200 codes are dropped.
     */
    public void getCompanyBossDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getPostCompanyBossDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostCompanyInfo>() {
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
                    mView.onCompanySuccess(apiInfo.getData(), apiInfo.getRetinfo());
                }
            }
        });
    }


    /**
     * Builds its own request from the post id, with the version fixed to "2.0", instead of taking
     * one from the caller.
     */
    public void getDetail(String id) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(id);
        baseRequest.setVersion("2.0");
        // Login is checked first so that getUserInfo().getUid() is read only when a user is signed
        // in. For a guest, uid stays unset.
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.getPostDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostInfo>() {
            @Override
            public void onCompleted() {
            }

            // Errors are passed to the view so it can show that this load failed.
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostInfo apiInfo) {
                // A non-200 code is reported through onError as well.
                if (apiInfo.getCode() == 200) {
                    mView.onPostSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }


    /**
     * Runs a job search. Unlike the submit methods, a non-200 code is reported through onError
     * rather than a toast.
     */
    public void getJobSearch(BaseRequest baseRequest) {
        addSubscription(mApiService.getJobSearch(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPostJobListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostJobListInfo apiInfo) {
                if (apiInfo.getCode() == 200) {
                    mView.onJobSearchListSuccess(apiInfo.getData(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
