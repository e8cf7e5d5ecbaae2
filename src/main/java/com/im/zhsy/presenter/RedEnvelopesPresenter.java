/*
 * Fetches activity data for a RedEnevlopesView from four endpoints, each reply typed as
 * ApiActivityInfo. getActivityInfo builds its own request from the AppInfo login state, while the
 * other three take a caller's BaseRequest through ModelToMapUtil. getActivityInfo, getRangeList
 * and getActivityNewsRedDetailInfo all report to the same onSuccess with the whole reply, so a
 * view that calls more than one must tell the replies apart by their content.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.AppInfo;
import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class RedEnvelopesPresenter extends NewBasePresenter<RedEnevlopesView> {


    public RedEnvelopesPresenter(RedEnevlopesView view) {
        super(view);
    }
    public void getActivityInfo(){
        // The activity id "5" always goes out; the uid is added only for a logged-in user.
        BaseRequest request = new BaseRequest();
        request.setId("5");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        addSubscription(mApiService.getActivityInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiActivityInfo apiBaseInfo) {
                // Only code 200 reaches the view; any other code, like a failed request, ends with
                // no callback.
                if (apiBaseInfo.getCode() == 200){
                    mView.onSuccess(apiBaseInfo, apiBaseInfo.getRetinfo());
                }
            }
        });
    }

    public void getDetail(BaseRequest request){
        // getDetail, via getMinemonetotal, is the only method here that passes just getData(), to
        // onGetSuccess. It is also the only one that calls onError(), for both non-200 codes and
        // failed requests.
        addSubscription(mApiService.getMinemonetotal(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiActivityInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onGetSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void getRangeList(BaseRequest request){
        // Silent on any failure, and it reports to the same onSuccess as getActivityInfo.
        addSubscription(mApiService.getActivityRangeList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiActivityInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onSuccess(apiBaseInfo, apiBaseInfo.getRetinfo());
                }
            }
        });
    }

    public void getActivityNewsRedDetailInfo(BaseRequest request){
        addSubscription(mApiService.getActivityNewsRedDetailInfo(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the exception's own message as a toast; a non-200 reply
                // shows nothing.
                BaseTools.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiActivityInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onSuccess(apiBaseInfo, apiBaseInfo.getRetinfo());
                }
            }
        });
    }

}
