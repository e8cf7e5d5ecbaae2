/*
 * Loads a leader's details and two kinds of news lists for one view. Each method turns its
 * BaseRequest into a parameter map, calls the matching method on the inherited mApiService, and
 * registers an RxJava Subscriber through addSubscription. Every reply is checked for code 200.
 * That code sends the payload and its retinfo to the view, while any other code or a stream error
 * ends in mView.onError(). The three calls share no state, so they may be issued in any order.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.event.AuthorNumEvent;
import com.im.zhsy.model.ApiLeaderInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.LeaderDetailView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class LeaderDetailPresenter extends NewBasePresenter<LeaderDetailView> {

    private long lastTime;

    public LeaderDetailPresenter(LeaderDetailView view) {
        super(view);
    }

    public void getDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getLeaderDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiLeaderInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              mView.onError();
            }

            @Override
            public void onNext(ApiLeaderInfo apiLeaderInfo) {
                // Only code 200 counts as success. A reply with, say, code 404 still arrives
                // through onNext, but the view sees it the same way as a network failure.
                if (apiLeaderInfo.getCode()==200)
                mView.onSuccess(apiLeaderInfo.getData(),apiLeaderInfo.getRetinfo());
                else
                    mView.onError();
            }
        });
    }
    public void getNewsList(BaseRequest baseRequest) {
        addSubscription(mApiService.getZhengwuNewsList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo listInfo) {
                if (listInfo.getCode()==200)
                mView.onGetNewsListSuccess(listInfo.getList(),listInfo.getRetinfo());
                else mView.onError();
            }
        });
    }

    public void getAuthorNewsList(BaseRequest baseRequest) {
        addSubscription(mApiService.getAuthorNewsList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo listInfo) {
                if (listInfo.getCode()==200){
                // The count and total-read figures are posted on the default EventBus before the
                // view is updated, so any registered AuthorNumEvent subscriber receives them.
                // Non-200 replies post nothing.
                EventBus.getDefault().post(new AuthorNumEvent(listInfo.getCount(),listInfo.getTotalread()));
                mView.onGetNewsListSuccess(listInfo.getList(),listInfo.getRetinfo());
                }else mView.onError();
            }
        });
    }
}
