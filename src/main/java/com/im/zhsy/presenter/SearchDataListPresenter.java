/*
 * Runs a keyword search through getSearchKeyword for a SearchDataListView and delivers the result
 * list to onGetNewsListSuccess. Codes other than 200 and failed requests both call onError().
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiSearchDataInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.SearchDataListView;

import java.util.ArrayList;

import rx.Subscriber;

public class SearchDataListPresenter extends NewBasePresenter<SearchDataListView> {

    private long lastTime;
    public SearchDataListPresenter(SearchDataListView view) {
        super(view);
    }

    public void getList(BaseRequest request){
        addSubscription(mApiService.getSearchKeyword(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiSearchDataInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiSearchDataInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    // A 200 reply with a null list is replaced by a new empty ArrayList. The view
                    // therefore gets a non-null list on every success and can treat "no results"
                    // as size 0 without a null check.
                    if(apiBaseInfo.getList() == null){
                        mView.onGetNewsListSuccess(new ArrayList<>(),apiBaseInfo.getRetinfo());
                    }else{
                        mView.onGetNewsListSuccess(apiBaseInfo.getList(),apiBaseInfo.getRetinfo());
                    }

                }else {
                    mView.onError();
                }

            }
        });
    }

}
