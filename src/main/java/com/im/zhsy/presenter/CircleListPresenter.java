/*
 * Fetches circle feeds for a CircleListView and posts reports. getVedioList and getList both end
 * in onGetNewsListSuccess, and neither checks the response code. A null data field is replaced by
 * an empty ArrayList so the view gets a list, while thrown errors go to onError. getList chooses
 * between two endpoints from its type argument, and report only toasts the server message.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.fragment.NewCircleDynamicFragment;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CircleListView;
import com.im.zhsy.util.BaseTools;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class CircleListPresenter extends NewBasePresenter<CircleListView> {
    private long lastTime;
    public CircleListPresenter(CircleListView view) {
        super(view);
    }

    public void getVedioList(BaseRequest request){
        addSubscription(mApiService.getCircleVedioList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiCircleListInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiCircleListInfo data) {
                        // Null data becomes a fresh empty list, so a reply with no items looks to
                        // the view like an empty page and null never reaches it from here.
                        if (data.getData()==null){
                            mView.onGetNewsListSuccess(new ArrayList<>(), data.getRetinfo());
                        }else{
                            mView.onGetNewsListSuccess(data.getData(), data.getRetinfo());
                        }
                    }
                });

    }

    /**
     * Only NewCircleDynamicFragment.FRIEND selects the friend feed; every other type value,
     * unknown ones included, falls back to getCircleList. Both endpoints yield ApiCircleListInfo,
     * so one subscriber serves either branch.
     */
    public void getList(int type, BaseRequest request) {
        Observable<ApiCircleListInfo>  observable;
        if (type== NewCircleDynamicFragment.FRIEND) {
            observable = mApiService.getCircleFriendList(ModelToMapUtil.instance.getMap(request));
        }else{
            observable = mApiService.getCircleList(ModelToMapUtil.instance.getMap(request));
        }
        addSubscription(observable,
        new Subscriber<ApiCircleListInfo>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiCircleListInfo data) {
                if (data.getData()==null){
                    mView.onGetNewsListSuccess(new ArrayList<>(), data.getRetinfo());
                }else{
                    mView.onGetNewsListSuccess(data.getData(), data.getRetinfo());
                }
            }
        });

    }

    public void report(BaseRequest request) {
        addSubscription(mApiService.postReport(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiBaseInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiBaseInfo data) {
                            // The server message is toasted whatever the code, so success and
                            // refusal differ only in wording. The view itself is not called by
                            // report.
                            BaseTools.showToast(data.getRetinfo());
                    }
                });

    }
}
