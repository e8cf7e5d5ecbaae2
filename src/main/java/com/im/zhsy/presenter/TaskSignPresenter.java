/*
 * Sends three sign-in requests and routes each reply to the TaskSignView held by the base
 * presenter. Each method turns the BaseRequest into a map with ModelToMapUtil, calls one
 * mApiService endpoint and registers the subscriber through addSubscription. The methods treat
 * failure differently: the detail load reports errors to the view, while the sign list and the
 * sign action only show the exception message as a toast.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiSignInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.TaskSignView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class TaskSignPresenter extends NewBasePresenter<TaskSignView>{
    public TaskSignPresenter(TaskSignView view) {
        super(view);
    }

    /**
     * Loads the detail. A code other than 200 and a transport error both end in onError, so the
     * view has a single failure callback for this request.
     */
    public void getDetail(BaseRequest baseRequest){
        addSubscription(mApiService.getMinemonetotal(ModelToMapUtil.instance.getMap(baseRequest)),new Subscriber<ApiActivityInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ((TaskSignView)mView).onError();
            }

            @Override
            public void onNext(ApiActivityInfo data) {
                if(data.getCode()==200){
                    ((TaskSignView)mView).onGetSuccess(data.getData(),data.getRetinfo());
                }else{
                    ((TaskSignView)mView).onError();
                }
            }
        });
    }

    /**
     * Only a code of 200 reaches the view; any other code is dropped without any callback.
     */
    public void getActivitySignlistInfo(BaseRequest baseRequest){
        addSubscription(mApiService.getActivitySignlistInfo(ModelToMapUtil.instance.getMap(baseRequest)),new Subscriber<ApiSignInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                BaseTools.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiSignInfo data) {
                if(data.getCode()==200){
                    ((TaskSignView)mView).onSignSuccess(data.getData(),data.getRetinfo());
                }
            }
        });
    }

    public void signTask(BaseRequest baseRequest){
        addSubscription(mApiService.signTask(ModelToMapUtil.instance.getMap(baseRequest)),new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                BaseTools.showToast(e.getMessage());
            }

            // Forwards every reply whatever its code, so the view has to check the result code
            // itself.
            @Override
            public void onNext(ApiBaseInfo data) {
                ((TaskSignView)mView).onSignTaskSuccess(data,data.getRetinfo());
            }
        });
    }

}
