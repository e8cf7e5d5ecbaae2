/*
 * Loads a user list for the view and reports stream errors through onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiUserListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LoveListView;

import java.util.ArrayList;

import rx.Subscriber;

public class LoveListPresenter extends NewBasePresenter<LoveListView> {

    public LoveListPresenter(LoveListView view) {
        super(view);
    }

    public void getList(BaseRequest baseRequest) {
        addSubscription(mApiService.getUserInfoList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiUserListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiUserListInfo listInfo) {
                // There is no code check, so every reply counts as success. A null list is
                // replaced by a new empty ArrayList so onGetListSuccess never receives null; for
                // example, a reply without a list shows as zero entries.
                if (listInfo.getList() == null)
                    mView.onGetListSuccess(new ArrayList<>(), listInfo.getRetinfo());
                else
                    mView.onGetListSuccess(listInfo.getList(), listInfo.getRetinfo());
            }
        });
    }
}
