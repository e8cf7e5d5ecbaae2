/*
 * Shows the signed-in user's withdrawal records as a paged list and serves as the
 * withdrawal-details tab of MineMoneyFragment. loadData and onLoadMoreRequested share one
 * BaseRequest whose page follows the page field. ActivityPresenter.getWithDrawalList answers
 * through onWithDrawalListSuccess, and a page shorter than ten records ends paging. A MoneyUpdate
 * event on the EventBus resets to page 1 and reloads, replacing the list.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ActivityMoneyWithDrawalListAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.model.ActivityInfo;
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

public class MineMoneyWithDrawalListFragment extends NewBaseFragment<ActivityPresenter> implements ActivityView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    ActivityMoneyWithDrawalListAdapter adapter;
    /**
     * Reused by every fetch: loadData sets the uid, and each call updates only the page.
     */
    BaseRequest request = new BaseRequest();
    /**
     * The same instance is given to the adapter in initView and changed in place.
     */
    List<ActivityMoneyWithDrawalInfo> list = new ArrayList<>();
    private int page = 1;

    public static MineMoneyWithDrawalListFragment getInstance() {
        MineMoneyWithDrawalListFragment details = new MineMoneyWithDrawalListFragment();
        return details;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    /**
     * Hands fl_content to the base class as the state-view container that loadData and
     * onWithDrawalListSuccess switch between loading and content.
     */
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void loadData() {
        // Nothing is requested when signed out, so the list stays as it is and no loading state is
        // shown.
        if (AppInfo.getInstance().isLogin()) {
            mStateView.showLoading();
            request.setPage("" + page);
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getWithDrawalList(request);
        }

    }

    @Override
    public void onGetSuccess(ActivityInfo data, String msg) {

    }

    @Override
    public void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> data, String msg) {
        mStateView.showContent();
        // Page 1 replaces the list; later pages finish the adapter's load-more footer and append.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Fewer than ten records means the last page. If page 2 returns 7 rows, loading more ends;
        // exactly 10 keeps it enabled; an empty page also ends it.
        if (data.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        adapter = new ActivityMoneyWithDrawalListAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number goes into the shared request before the fetch is sent.
        page++;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getWithDrawalList(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅
    }

    //数据更新接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate redPacketUpdate) {
        // Reloads from page one.
        page = 1;
        // With page back at 1, onWithDrawalListSuccess clears the list before adding the new rows.
        loadData();
    }

    @Override
    public void onLoginSuccess(ApiBaseInfo data, String msg) {

    }

    @Override
    public void onPostSuccess(ApiBaseInfo data, String msg) {

    }

    @Override
    public void onClick(View view) {

    }

}
