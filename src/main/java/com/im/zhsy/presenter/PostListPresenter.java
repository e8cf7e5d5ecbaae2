/*
 * Sends job-post and talent requests for one PostListView and routes each reply to a view
 * callback. Every method has the same shape: the BaseRequest goes through
 * ModelToMapUtil.instance.getMap, the result is passed to one mApiService call, and the stream is
 * registered through addSubscription with an anonymous Subscriber whose onCompleted does nothing.
 * In onNext a reply code of exactly 200 counts as success. Other codes and failed requests mostly
 * end in mView.onError(), but refreshJob, add, getTalentDetail and postUpdateStatus handle them
 * differently, as noted on each.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.ApiPostTalentInfo;
import com.im.zhsy.model.ApiPostTalentListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PostListView;
import com.im.zhsy.util.BaseTools;

import rx.Subscriber;

public class PostListPresenter extends NewBasePresenter<PostListView> {

    private long lastTime;
    public PostListPresenter(PostListView view) {
        super(view);
    }

    public void getRecommentPostList(BaseRequest request){
        // The whole ApiPostListInfo goes to onSuccess with its retinfo, so the view reads the list
        // from the reply itself. getList, getCollectList and getRecordList use exactly this
        // handling and differ only in the endpoint they call.
        addSubscription(mApiService.getRecommentPostList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request reaches the view as the same onError() as a non-200 reply, so
                // the view cannot tell a transport failure from a server refusal.
                mView.onError();
            }

            @Override
            public void onNext(ApiPostListInfo apiBaseInfo) {
                // Only the exact code 200 passes; a reply with 201 or 500, for example, still goes
                // to onError() even though it arrived.
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void getList(BaseRequest request){
        // Same flow as getRecommentPostList, against getPostList.
        addSubscription(mApiService.getPostList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void getCollectList(BaseRequest request){
        // Same flow as getRecommentPostList, against getPostCollectList.
        addSubscription(mApiService.getPostCollectList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void refreshJob(BaseRequest request){
        // refreshJob has no view callback at all: every reply is reported only as a toast of its
        // retinfo, and a failed request shows nothing because onError is empty.
        addSubscription(mApiService.refreshJob(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                // There is no code check, so the server's message is shown the same way for a 200
                // reply and for a refusal.
                BaseTools.showToast(apiBaseInfo.getRetinfo());
            }
        });
    }

    public void getRecordList(BaseRequest request){
        // Same flow as getList, against getPostRecordList; PostRecordListPresenter.getRecordList
        // calls a different endpoint and passes only getData().
        addSubscription(mApiService.getPostRecordList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void getTalentList(BaseRequest request){
        // Talent lists go to onTalentSuccess with just the getData() payload, not the whole reply;
        // getTalentRecordList reuses this handling.
        addSubscription(mApiService.getPostTalentList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostTalentListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostTalentListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onTalentSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void getTalentRecordList(BaseRequest request){
        // Identical to getTalentList except for the getPostTalentRecordTalentList endpoint.
        addSubscription(mApiService.getPostTalentRecordTalentList(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostTalentListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostTalentListInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onTalentSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    mView.onError();
                }

            }
        });
    }

    public void getPostMineDetail(BaseRequest request){
        // onPostMineDetail receives the full ApiPostCompanyInfo reply and its retinfo.
        addSubscription(mApiService.getPostMyDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostCompanyInfo detailInfo) {
                if (detailInfo.getCode() == 200){

                    mView.onPostMineDetail(detailInfo, detailInfo.getRetinfo());
                }else {
                    mView.onError();
                }
            }
        });
    }


    /**
     * Only code 200 reaches onAddSuccess. Any other code, and a failed request, is shown as a
     * toast instead of calling onError(), so the view stays as it is.
     */
    public void add(BaseRequest request){
        addSubscription(mApiService.addPostTalent(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The toast text is fixed, so the cause of the failure is not shown;
                // PostTalentAddPresenter.add calls onError() here instead.
                BaseTools.showToast("提交错误，请重新提交");
            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onAddSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }

            }
        });
    }

    public void getTalentDetail(BaseRequest request){
        // Any reply, whatever its code, reaches onTalentDetailSuccess: a non-200 code passes null
        // as the data, so the view must null-check the first argument and can fall back to
        // retinfo. Only a failed request calls onError().
        addSubscription(mApiService.getPostTalentDetail(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiPostTalentInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPostTalentInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){

                    mView.onTalentDetailSuccess(apiBaseInfo.getData(),apiBaseInfo.getRetinfo());
                }else {
                    mView.onTalentDetailSuccess(null,apiBaseInfo.getRetinfo());
                }

            }
        });
    }

    public void postUpdateStatus(BaseRequest request){
        // postUpdateStatus reports success only: a non-200 reply and a failed request both end
        // with no callback, so the view hears nothing in those cases.
        addSubscription(mApiService.postUpdateStatus(ModelToMapUtil.instance.getMap(request)), new Subscriber<ApiBaseInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200){
                    mView.onUpdateStatusSuccess(apiBaseInfo,apiBaseInfo.getRetinfo());
                }
            }
        });
    }
    
}
