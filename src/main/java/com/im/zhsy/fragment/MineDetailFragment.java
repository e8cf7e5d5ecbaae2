/*
 * Shows one user's profile header above an activity list, for the uid passed in through
 * getInstance. initView copies that uid into the request and attaches the header item. loadData
 * and UserEvent both call getDetail, and onSuccess pushes the returned user data into the header.
 * The adapter starts with an empty list, and nothing in this class adds rows to it. The remaining
 * view callbacks do nothing.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleActivityAdapter;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.item.UserDetailHeaderItem;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDetailFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {
    @BindView(R.id.rv_news)
    PowerfulRecyclerView recyclerView;
    NewCircleActivityAdapter adapter;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    BaseRequest request = new BaseRequest();
    UserDetailHeaderItem userDetailHeaderItem;

    /**
     * The uid is passed as a fragment argument rather than a field, so initView reads it back from
     * the arguments.
     */
    public static MineDetailFragment getInstance(String userid) {
        MineDetailFragment fragment = new MineDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Sends the request whose uid initView has already set.
        mPresenter.getDetail(request);
    }

    @Override
    public void onSuccess(ApiUserInfo userInfo, String fm) {
        // Depends on initView having created the header before any response comes back.
        userDetailHeaderItem.onReceiveData(userInfo.getData(), getContext());
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoveSuccess(ApiBaseInfo baseInfo, String a) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFollowSuccess(ApiBaseInfo baseInfo, String tid) {

    }

    @Override
    public void onUploadSuccess(ApiUploadInfo uploadInfo, String tid) {

    }

    @Override
    protected void initView(View contentView) {
        // A missing "uid" argument becomes an empty string.
        request.setUid(getArguments().getString("uid", ""));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewCircleActivityAdapter(new ArrayList<>(), getContext());
        recyclerView.setAdapter(adapter);
        userDetailHeaderItem = new UserDetailHeaderItem(getContext());
        // Added as an adapter header, so it scrolls together with the list rows.
        adapter.addHeaderView(userDetailHeaderItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent info) {
        // Reloads the profile only while someone is logged in; otherwise the event is ignored.
        if (AppInfo.getInstance().isLogin()) {
            mPresenter.getDetail(request);
        }
    }
}
