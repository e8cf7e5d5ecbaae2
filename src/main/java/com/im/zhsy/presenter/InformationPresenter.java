/*
 * Feeds an information screen from three separate requests that share one view: circle list, topic
 * list and news list. Each method maps its BaseRequest to parameters and subscribes through
 * addSubscription. Only the circle request reports errors to the view. The topic and news requests
 * notify the view only on code 200 and otherwise stay silent.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCircleListInfo;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.InformationView;

import java.util.ArrayList;

import rx.Subscriber;

public class InformationPresenter extends NewBasePresenter<InformationView>{

    private long lastTime;
    public InformationPresenter(InformationView mView) {
        super(mView);
    }

    /**
     * No code check is made here. Any reply reaches onCircleSuccess, and only a stream error
     * reaches onError.
     */
    public void getCircleList(BaseRequest baseRequest){

        addSubscription(mApiService.getCircleList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiCircleListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiCircleListInfo apiCircleListInfo) {
                // A missing data list is replaced with a new empty ArrayList, so onCircleSuccess
                // always receives a list object.
                if(apiCircleListInfo.getData() == null){
                    mView.onCircleSuccess(new ArrayList<>(),apiCircleListInfo.getRetinfo());
                }else {
                    mView.onCircleSuccess(apiCircleListInfo.getData(),apiCircleListInfo.getRetinfo());
                }

            }
        });
    }

    public void getTopicList(BaseRequest baseRequest){

        addSubscription(mApiService.getTopicList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiTopicListInfo>() {
            @Override
            public void onCompleted() {

            }

            // Failures of the topic request give no view callback.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiTopicListInfo apiTopicListInfo) {
                // A reply with a code other than 200 is dropped without telling the view.
                if(apiTopicListInfo.getCode() == 200){
                    mView.onTopicListSuccess(apiTopicListInfo.getData(),apiTopicListInfo.getRetinfo());
                }
            }
        });
    }

    public void getNewsList(BaseRequest baseRequest){

        addSubscription(mApiService.getNewsList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiNewsListInfo>() {
            @Override
            public void onCompleted() {

            }

            // Failures of the news request are likewise not reported to the view.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiNewsListInfo apiTopicListInfo) {
                if(apiTopicListInfo.getCode() == 200){
                    // The news list comes from getList(), not getData(), and goes to
                    // onGetNewsListSuccess with retinfo.
                    mView.onGetNewsListSuccess(apiTopicListInfo.getList(),apiTopicListInfo.getRetinfo());
                }
            }
        });
    }
}
