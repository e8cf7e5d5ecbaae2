/*
 * Loads one of two user lists for a mail list screen. getList chooses the fans endpoint or the
 * follow endpoint from the id, converts the BaseRequest into a parameter map and subscribes
 * through addSubscription. A code-200 reply passes its data part and retinfo to onSuccess; other
 * codes and stream errors call onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.fragment.MailListFragment;
import com.im.zhsy.model.ApiFriendInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.FriendListView;

import rx.Observable;
import rx.Subscriber;

public class FriendListPresenter extends NewBasePresenter<FriendListView> {
    private long lastTime;
    public FriendListPresenter(FriendListView mView) {
        super(mView);
    }

    public void getList(int id,BaseRequest baseRequest){

        Observable<ApiFriendInfo> observable = null;
        // Only an id equal to MailListFragment.粉丝 selects getFansList. Every other id, whatever
        // its value, falls through to getFollowList.
        if(id == MailListFragment.粉丝){
            // Both branches build the parameter map from the same BaseRequest, so the request
            // fields are identical and only the endpoint changes.
            observable = mApiService.getFansList(ModelToMapUtil.instance.getMap(baseRequest));
        }else {
            observable = mApiService.getFollowList(ModelToMapUtil.instance.getMap(baseRequest));
        }

        addSubscription(observable, new Subscriber<ApiFriendInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiFriendInfo apiCircleListInfo) {
                if(apiCircleListInfo.getCode() == 200){
                    // Only getData() is forwarded, not the whole reply.
                    mView.onSuccess(apiCircleListInfo.getData(),apiCircleListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }
}
