/*
 * Requests the special-topic list and reports failures to a NewsListView. It also sends a read
 * notice for an item id and ignores the outcome. Each request turns a BaseRequest into a parameter
 * map through ModelToMapUtil and is registered with addSubscription, and the subscriber callbacks
 * then act on the result.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.NewsListView;

import rx.Subscriber;

public class SpecialNewsListPresenter extends NewBasePresenter<NewsListView> {
    private long lastTime;

    public SpecialNewsListPresenter(NewsListView mView) {
        super(mView);
    }


    public void getNewsList(BaseRequest request) {
        addSubscription(mApiService.getSpecialList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiSpecialTopicInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error raised by the request stream reaches the view as a bare onError,
                // without the throwable.
                mView.onError();
            }

            @Override
            public void onNext(ApiSpecialTopicInfo apiNewsListInfo) {
                if(apiNewsListInfo.getCode()==200){

                }else {
                    // A response whose code is not 200 is handled the same way as a stream error.
                    mView.onError();
                }
            }
        });
    }

    /**
     * Wraps the id as lid in a fresh request, and the reply and any error are both ignored, so the
     * caller gets no feedback.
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
