/*
 * Loads the visiting-user list through getVisitUserList for a PostVisitUserListView, passing the
 * BaseRequest through ModelToMapUtil. A reply with code 200 hands its getData() payload and
 * retinfo to onSuccess. Any other code and a failed request both call onError().
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiPostVisitUserListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostVisitUserListView;

import rx.Subscriber;

public class PostVisitUserListPresenter extends NewBasePresenter<PostVisitUserListView> {

    private long lastTime;
    public PostVisitUserListPresenter(PostVisitUserListView view) {
        super(view);
    }

    public void getRecordList(BaseRequest request){
        // The method is named getRecordList like the other list presenters, but the endpoint it
        // calls is getVisitUserList.
        addSubscription(mApiService.getVisitUserList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostVisitUserListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostVisitUserListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }
    
}
