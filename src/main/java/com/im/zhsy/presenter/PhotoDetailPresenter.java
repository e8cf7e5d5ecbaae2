/*
 * Fetches a photo item and its reply list for a PhotoDetailView. Each method turns its BaseRequest
 * into a map, registers the API call with addSubscription, and sends the reply to one success
 * callback or to onError. Both loads share the view's single onError, so the view cannot tell
 * which of the two failed.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiPhotoInfo;
import com.im.zhsy.model.ApiReplyListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.PhotoDetailView;

import rx.Subscriber;

public class PhotoDetailPresenter extends NewBasePresenter<PhotoDetailView> {
    private long lastTime;

    public PhotoDetailPresenter(PhotoDetailView mView) {
        super(mView);
    }

    public void getComment(BaseRequest baseRequest) {
        addSubscription(mApiService.getReplyList(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiReplyListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiReplyListInfo apiInfo) {
                // Success needs the reply list as well as code 200. A 200 reply with a null list
                // is handled as a failure, so this path does not hand onGetReplyListSuccess a null
                // list.
                if (apiInfo.getCode() == 200 && apiInfo.getList() != null) {
                    mView.onGetReplyListSuccess(apiInfo.getList(), apiInfo.getCount(), apiInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }


    public void getDetail(BaseRequest baseRequest) {
        addSubscription(mApiService.getPhotoDetail(ModelToMapUtil.instance.getMap(baseRequest)), new Subscriber<ApiPhotoInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(ApiPhotoInfo apiPhotoInfo) {
                // The whole ApiPhotoInfo goes to the view rather than a single field, and the view
                // reads the parts it needs from it.
                if (apiPhotoInfo.getCode() == 200) {
                    mView.onSuccess(apiPhotoInfo, apiPhotoInfo.getRetinfo());
                } else {
                    mView.onError();
                }
            }
        });
    }
}
