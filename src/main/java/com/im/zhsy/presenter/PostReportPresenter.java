/*
 * Submits a report through postReportStore for a PostReportView and tells the user the outcome by
 * toast. A failed request shows a fixed toast and reaches no view callback.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostReportView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class PostReportPresenter extends NewBasePresenter<PostReportView> {

    private long lastTime;
    public PostReportPresenter(PostReportView view) {
        super(view);
    }

    public void report(BaseRequest request){
        addSubscription(mApiService.postReportStore(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                BaseTools.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                // On code 200 the view's onSuccess runs first, then the toast below shows retinfo.
                // Because the toast sits outside the if, the server's message is shown for every
                // reply code, success or not.
                if (apiBaseInfo.getCode() == 200){
                    mView.onSuccess(apiBaseInfo, apiBaseInfo.getRetinfo());
                }
                BaseTools.showToast(apiBaseInfo.getRetinfo());
            }
        });
    }
    
}
