/*
 * Shows the logged-in user's activity log page by page in a recycler list. loadData asks the
 * presenter for the current page; onGetSuccess clears the list on page 1 or appends otherwise, and
 * the adapter's load-more callback moves to the next page. A MoneyUpdate event, posted after a
 * withdrawal, restarts from page 1. The list field is shared with the adapter, so changes made
 * here show after notifyDataSetChanged.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ActivityLogListAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.ActivityPresenter;
import com.im.zhsy.presenter.view.ActivityView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyEnvelopesItemListFragment extends NewBaseFragment<ActivityPresenter> implements ActivityView , BaseQuickAdapter.RequestLoadMoreListener{

    ActivityLogListAdapter adapter;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * One request is reused; page and uid are overwritten before each call.
     */
    BaseRequest request = new BaseRequest();

    List<ActivityLogInfo> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1.
     */
    private int page = 1;

    @Override
    public View getStateViewRoot() {
        // Loading and content state views are drawn inside fl_content.
        return fl_content;
    }


    public static MoneyEnvelopesItemListFragment getInstance() {
        return new MoneyEnvelopesItemListFragment();
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }


    @Override
    protected void loadData() {
        // Logged-out users get no request and no loading view.
        if (AppInfo.getInstance().isLogin()) {
            mStateView.showLoading();
            request.setPage(page + "");
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getDetail(request);

        }
    }

    @Override
    public void onGetSuccess(ActivityInfo info, String msg) {
        mStateView.showContent();
        // Page 1 replaces the list; later pages close the pending load-more first.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }

        // An empty page stops further load-more; for example, if page 3 returns no entries, page
        // stays 3 and nothing is added.
        if (info.getActlog().size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }

        list.addAll(info.getActlog());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> list, String msg) {

    }

    @Override
    public void onPostSuccess(ApiBaseInfo info, String msg) {

    }

    @Override
    public void onLoginSuccess(ApiBaseInfo info, String msg) {
    }

    @Override
    public void onError() {

    }


    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);

        // The adapter wraps the same list instance that onGetSuccess fills.
        adapter = new ActivityLogListAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Page is advanced before the request, so the reply is treated as a later page in
        // onGetSuccess.
        page++;
        request.setPage("" + page);

        if (mPresenter != null) {
            mPresenter.getDetail(request);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, matching the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate event) {
        // Resetting to 1 makes onGetSuccess clear the list before refilling it.
        page = 1;
        loadData();
    }
}
