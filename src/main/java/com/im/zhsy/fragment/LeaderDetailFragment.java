/*
 * Shows a leader's detail page on top of NewZhengWuNewsFragment: besides the parent's loading, it
 * requests leader details for the action's content ID and fills a header view with the LeaderInfo
 * that comes back. The header is created by addheadView and must exist before onSuccess runs, or
 * headItem is null.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;

import com.im.zhsy.AppInfo;
import com.im.zhsy.item.BaseCustomLayout;
import com.im.zhsy.item.HomeLeaderHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LeaderInfo;

public class LeaderDetailFragment extends NewZhengWuNewsFragment {



    public static LeaderDetailFragment getInstance(ActionInfo action){
        LeaderDetailFragment fragment =new LeaderDetailFragment();
        Bundle bundle =new Bundle();
        // The action is passed as a Serializable under the key "action".
        bundle.putSerializable("action",action);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    protected void loadData(){
        super.loadData();
        BaseRequest request =new BaseRequest();
        request.setVersion("2.0");
        request.setCate_id(actionInfo.getContentid());
        // The user ID is added only for a logged-in user; otherwise the request is sent without
        // it.
        if(AppInfo.getInstance().isLogin()){
           request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getDetail(request);
    }

    HomeLeaderHeadItem headItem;

    @Override
    public BaseCustomLayout addheadView() {
        // Kept in a field so onSuccess fills the same header instance that was returned here.
        headItem =new HomeLeaderHeadItem(getContext());
        return headItem;
    }

    @Override
    public void onSuccess(LeaderInfo leaderInfo,String type) {
        // The parent handles the result first, then the header is filled.
        super.onSuccess(leaderInfo,type);
        headItem.onReceiveData(leaderInfo,getContext());

    }


}
