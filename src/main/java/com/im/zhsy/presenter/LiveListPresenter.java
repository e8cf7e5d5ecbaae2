/*
 * Drives a live-broadcast list screen. getList and getDetail convert a BaseRequest to a map and
 * call mApiService. A code-200 reply goes to the view as the whole response object plus its
 * retinfo, while other codes and stream errors go to onError. read sends a request for one item by
 * id and gives the view no feedback. Each call is registered through the inherited
 * addSubscription, and none shares state with another.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLiveInfo;
import com.im.zhsy.model.ApiLiveListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LiveListView;

import rx.Subscriber;

public class LiveListPresenter extends NewBasePresenter<LiveListView> {

    public LiveListPresenter(LiveListView view) {
        super(view);
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getLiveList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLiveListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiLiveListInfo listInfo) {
                // The whole ApiLiveListInfo goes to the view, not only its list, so the view reads
                // any further fields itself.
                if (listInfo.getCode() == 200)
                    mView.onGetNewsListSuccess(listInfo, listInfo.getRetinfo());
                else
                    mView.onError();
            }
        });
    }

    /**
     * Builds its own request holding only the lid set from id. Both the reply and any error are
     * ignored, so a failed call leaves the view unchanged.
     */
    public void read(String id) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setLid(id);
        addSubscription(mApiService.read(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo baseInfo) {

            }
        });
    }

    public void getDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getLiveNewDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLiveInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiLiveInfo liveInfo) {
                if (liveInfo.getCode() == 200)
                    mView.onGetLiveDetailSuccess(liveInfo, liveInfo.getRetinfo());
                else
                    mView.onError();
            }
        });
    }

}
