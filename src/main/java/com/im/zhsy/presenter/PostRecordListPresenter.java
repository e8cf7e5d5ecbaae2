/*
 * Loads one record list for a PostRecordListView by passing the BaseRequest through ModelToMapUtil
 * to getPostTalentRecordList. A reply with code 200 hands only its getData() payload and retinfo
 * to onSuccess. Any other code and a failed request both call onError(), so the view has a single
 * failure path.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiPostRecordListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostRecordListView;

import rx.Subscriber;

public class PostRecordListPresenter extends NewBasePresenter<PostRecordListView> {

    private long lastTime;
    public PostRecordListPresenter(PostRecordListView view) {
        super(view);
    }

    public void getRecordList(BaseRequest request){
        // Unlike PostListPresenter.getRecordList, this calls getPostTalentRecordList and passes
        // only the data payload.
        addSubscription(mApiService.getPostTalentRecordList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostRecordListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostRecordListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }
    
}
