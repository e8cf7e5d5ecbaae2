/*
 * Loads community forums for a CommunityListView from one of three endpoints chosen by an integer
 * type: 1 selects getCommunityMyList, 2 selects getCommunityList and 3 selects
 * getCommunitySearchList. All three yield ApiCommunityListInfo, so a single subscriber handles
 * whichever branch ran. Thrown errors and non-200 codes both end in onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCommunityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.CommunityListView;

import rx.Observable;
import rx.Subscriber;

public class CommunityListPresenter extends NewBasePresenter<CommunityListView> {
    public CommunityListPresenter(CommunityListView view) {
        super(view);
    }

    public void getList(int type, BaseRequest request) {
        Observable<ApiCommunityListInfo> observable = null;
        if (type == 1) {
            observable = mApiService.getCommunityMyList(ModelToMapUtil.instance.getMap(request));
        } else if (type == 2) {
            observable = mApiService.getCommunityList(ModelToMapUtil.instance.getMap(request));
        } else if (type == 3) {
            observable = mApiService.getCommunitySearchList(ModelToMapUtil.instance.getMap(request));
        }
        addSubscription(observable, new Subscriber<ApiCommunityListInfo>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiCommunityListInfo data) {
                // A 200 reply triggers two callbacks in a fixed order. onDetailSuccess with the
                // whole response comes first, then onGetNewsListSuccess with getForum(), so data
                // from the full response is handed over before the forum list.
                if (data.getCode() == 200) {
                    mView.onDetailSuccess(data, data.getRetinfo());
                    mView.onGetNewsListSuccess(data.getForum(), data.getRetinfo());
                }else{
                    mView.onError();
                }
            }
        });

    }
}
