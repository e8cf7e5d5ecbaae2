/*
 * Drives a VillageView with two requests, the village detail and the village tag list. Both are
 * sent as maps built from a BaseRequest through the API service and registered with
 * addSubscription. A reply with code 200 passes its payload and retinfo message to the view. Any
 * other code, or an error in the stream, calls onError, so the view gets a single failure callback
 * without a reason.
 */
package com.im.zhsy.presenter;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.model.ApiVillageInfo;
import com.im.zhsy.model.ApiVillageListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.presenter.view.VillageView;

import rx.Subscriber;

public class VillagePresenter extends NewBasePresenter<VillageView> {
    public VillagePresenter(VillageView view) {
        super(view);
    }


    /**
     * Delivers the single VillageInfo taken from the data field through villagedetail.
     */
    public void getDetail(BaseRequest request) {
        addSubscription(mApiService.getVillageDetail(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiVillageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiVillageInfo apiVillageInfo) {
                        if (apiVillageInfo.getCode() == 200) {
                            mView.villagedetail(apiVillageInfo.getData(), apiVillageInfo.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }

    /**
     * Delivers the list of VillageInfo through villageTagList exactly as received, with no checks
     * on its size or contents.
     */
    public void getTagList(BaseRequest request) {
        addSubscription(mApiService.getVillageTagList(ModelToMapUtil.instance.getMap(request)),
                new Subscriber<ApiVillageListInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onNext(ApiVillageListInfo apiVillageListInfo) {
                        if (apiVillageListInfo.getCode() == 200) {
                            mView.villageTagList(apiVillageListInfo.getList(), apiVillageListInfo.getRetinfo());
                        } else {
                            mView.onError();
                        }
                    }
                });
    }


}
