/*
 * Shows a pull-to-refresh, paged list of the signed-in user's activity log entries. loadData, the
 * refresh callback and the load-more callback all reuse one BaseRequest and set its page from the
 * page field before calling ActivityPresenter.getDetail. The presenter answers through
 * onGetSuccess or onError. onGetSuccess replaces the list on page 1 and appends on later pages.
 * onError steps page back so the next load-more asks for the same page again.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ActivityLogListAdapter;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.ActivityPresenter;
import com.im.zhsy.presenter.view.ActivityView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineMoneyEnvelopesListFragment extends NewBaseFragment<ActivityPresenter> implements ActivityView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    ActivityLogListAdapter adapter;
    /**
     * Shared by every fetch: loadData sets the uid, and refresh and load-more then change only the
     * page, so they keep that uid.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Handed to the adapter in initView and changed in place before notifyDataSetChanged, so it
     * must stay the same instance.
     */
    List<ActivityLogInfo> list = new ArrayList<>();
    /**
     * 1-based number of the last page requested; 1 means the list is rebuilt rather than appended
     * to.
     */
    private int page = 1;

    public static MineMoneyEnvelopesListFragment getInstance() {
        MineMoneyEnvelopesListFragment details = new MineMoneyEnvelopesListFragment();
        return details;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_money_envelopes_list;
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void loadData() {
        request.setPage("" + page);
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.getDetail(request);
    }


    @Override
    public void onGetSuccess(ActivityInfo data, String msg) {
        // Stops the pull-down header whether this answer came from a refresh or a load-more.
        mRefreshLayout.endRefreshing();
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        // An empty page ends paging: if page 4 returns no entries, the adapter shows its end state
        // and no further onLoadMoreRequested follows. A non-empty page turns load-more back on.
        if (data.getActlog().size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        list.addAll(data.getActlog());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_title);
        MobclickAgent.onEvent(getActivity(), "click_money");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        // The header is set up with the false argument and the three prompt texts, but it only
        // takes effect once setRefreshViewHolder attaches it below.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        bgaNormalRefreshViewHolder.setPullDownRefreshText("下拉推荐");
        bgaNormalRefreshViewHolder.setReleaseRefreshText("松开推荐");
        bgaNormalRefreshViewHolder.setRefreshingText("推荐中");
        adapter = new ActivityLogListAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Paging is driven by the adapter: reaching the end of mRvNews calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 so onGetSuccess clears the old entries instead of
        // appending.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getDetail(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false so the refresh layout starts no load-more of its own; the adapter's
        // listener handles paging instead.
        return false;
    }

    @Override
    public void onLoginSuccess(ApiBaseInfo data, String msg) {

    }

    @Override
    public void onError() {
        mRefreshLayout.endRefreshing();
        // Only load-more failures are rolled back. At page 3 a failure sets page to 2 and marks
        // the footer failed, so the next onLoadMoreRequested asks for page 3 again. A failed
        // page-1 load leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onError undoes this step if the request fails.
        page++;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getDetail(request);
        }
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is bound to this method; it closes the hosting activity.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onPostSuccess(ApiBaseInfo data, String msg) {

    }

    @Override
    public void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> data, String msg) {

    }
}
