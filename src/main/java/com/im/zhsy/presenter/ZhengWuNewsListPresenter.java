/*
 * Loads the zhengwu news list for a NewsListView and sends a read notice for an item. getNewsList
 * maps the BaseRequest to parameters, registers the call with addSubscription and delivers either
 * the list with retinfo or onError. read builds its own request from an id and ignores the reply.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Subscriber;

public class ZhengWuNewsListPresenter extends NewBasePresenter<NewsListView> {
    private long lastTime;

    public ZhengWuNewsListPresenter(NewsListView mView) {
        super(mView);
    }


    public void getNewsList(BaseRequest request) {
        addSubscription(mApiService.getZhengwuNewsList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               mView.onError();
            }

            @Override
            public void onNext(ApiNewsListInfo apiNewsListInfo) {
                if(apiNewsListInfo.getCode()==200){
                    // Only the list part is handed on, along with retinfo; code 200 is the only
                    // success.
                    mView.onGetNewsListSuccess(apiNewsListInfo.getList(),apiNewsListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }

    /**
     * The id is set as lid on a new request and no other field is filled. Neither the reply nor an
     * error reaches the view.
     */
    public void read(String id) {
        BaseRequest request=new BaseRequest();
        request.setLid(id);
        addSubscription(mApiService.read(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(ApiBaseInfo apiNewsListInfo) {

            }
        });
    }
}
