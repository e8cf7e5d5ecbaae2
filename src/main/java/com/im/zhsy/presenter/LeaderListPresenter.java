/*
 * Fetches the leader list, hands it to the view, and reports stream errors through
 * mView.onError().
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiLeaderListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LeaderListView;

import java.util.ArrayList;

import rx.Subscriber;

public class LeaderListPresenter extends NewBasePresenter<LeaderListView> {

    private long lastTime;

    public LeaderListPresenter(LeaderListView view) {
        super(view);
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getLeaderList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLeaderListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiLeaderListInfo apiLeaderListInfo) {
                // No response-code check is made here, so every reply reaches onGetSuccess. A null
                // data field is swapped for a fresh empty ArrayList, so the view always gets a
                // non-null list: an empty page instead of null.
                if (apiLeaderListInfo.getData() == null)
                    mView.onGetSuccess(new ArrayList<>(), apiLeaderListInfo.getRetinfo());
                else
                    mView.onGetSuccess(apiLeaderListInfo.getData(), apiLeaderListInfo.getRetinfo());
            }
        });
    }
}
