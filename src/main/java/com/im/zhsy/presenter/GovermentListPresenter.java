/*
 * Loads community forum lists for a view and picks one of three endpoints from the id and the
 * request keyword. The chosen observable is subscribed through addSubscription. A code-200 reply
 * hands getForum() and retinfo to onGetNewsListSuccess; other codes and stream errors call
 * onError.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiCommunityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.GovermentListView;
import com.im.zhsy.util.StringUtils;

import rx.Observable;
import rx.Subscriber;

public class GovermentListPresenter extends NewBasePresenter<GovermentListView>{

    public GovermentListPresenter(GovermentListView mView) {
        super(mView);
    }

    public void getList(int id,BaseRequest baseRequest){

        Observable<ApiCommunityListInfo> observable = null;
        // An id of 1 with an empty keyword calls getCommunityList, and an id of 1 with a keyword
        // calls getCommunitySearchList. Any other id, for example 2, calls getCommunityMyList and
        // ignores the keyword.
        if(id == 1){
            // The keyword is tested with StringUtils.isEmpty, and the search endpoint is used only
            // when that test reports text.
            if(StringUtils.isEmpty(baseRequest.getKeyword())){
                observable = mApiService.getCommunityList(ModelToMapUtil.instance.getMap(baseRequest));
            }else {
                observable = mApiService.getCommunitySearchList(ModelToMapUtil.instance.getMap(baseRequest));
            }

        }else {
            observable = mApiService.getCommunityMyList(ModelToMapUtil.instance.getMap(baseRequest));
        }

        addSubscription(observable, new Subscriber<ApiCommunityListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiCommunityListInfo apiCircleListInfo) {
                if(apiCircleListInfo.getCode() == 200){
                    // The list for the view comes from the reply's forum field rather than a data
                    // field.
                    mView.onGetNewsListSuccess(apiCircleListInfo.getForum(),apiCircleListInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }
}
