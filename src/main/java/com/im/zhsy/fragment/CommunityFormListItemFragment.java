/*
 * Shows a paged, pull-to-refresh list of forum threads, either for one category with an ordering
 * or for a keyword search. getInstance stores the chosen mode in the arguments, and initView turns
 * them into the shared BaseRequest and a cache key. loadData first shows any cached list and then
 * refreshes; without a cache it requests page 1 directly. Pull-to-refresh resets to page 1, and
 * the adapter's load-more advances the page. Every request goes through the presenter and returns
 * to onGetNewsListSuccess or onError, which keep page, the request's page string and the list
 * consistent.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeAskGovermentAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.model.NewsRecord;
import com.im.zhsy.presenter.GovermentListPresenter;
import com.im.zhsy.presenter.view.GovermentListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommunityFormListItemFragment extends NewBaseFragment<GovermentListPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, GovermentListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private NewsRecord mNewsRecord;
    BaseRequest request = new BaseRequest();
    /**
     * One-based number of the last requested page; load-more raises it and onError lowers it again
     * when a later page fails.
     */
    private int page = 1;
    NewHomeAskGovermentAdapter adapter;
    List<CommunityInfo> list = new ArrayList<>();
    /**
     * Cache key for NewsRecordHelper: "0" for every keyword search, otherwise the typeid. Tabs
     * built with the same typeid therefore share one cache slot.
     */
    private String savaId;


    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }


    /**
     * Category mode: the arguments are read back by initView to fill the request.
     */
    public static CommunityFormListItemFragment getInstance(String orderby, String price, String typeid, String filter) {
        CommunityFormListItemFragment communityListItemFragment = new CommunityFormListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeid", typeid);
        bundle.putString("filter", filter);
        bundle.putString("orderby", orderby);
        bundle.putString("price", price);
        communityListItemFragment.setArguments(bundle);
        return communityListItemFragment;
    }

    /**
     * Search mode: only "keyword" is set, which sends initView into its keyword branch.
     */
    public static CommunityFormListItemFragment getInstance(String keyword) {
        CommunityFormListItemFragment communityListItemFragment = new CommunityFormListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        communityListItemFragment.setArguments(bundle);
        return communityListItemFragment;
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mNewsRecord = NewsRecordHelper.getLastCommunityRecord(savaId);
        if (mNewsRecord == null) {
            mNewsRecord = new NewsRecord();
            mPresenter.getList(1, request);
        } else {
            // Cached items are shown at once, then beginRefreshing starts a page-1 fetch through
            // onBGARefreshLayoutBeginRefreshing that replaces them.
            List<CommunityInfo> list1 = NewsRecordHelper.convertToCommunityList(mNewsRecord.getJson());
            list.addAll(list1);
            adapter.notifyDataSetChanged();
            mStateView.showContent();
            mRefreshLayout.beginRefreshing();
        }

    }

    @Override
    public void onGetNewsListSuccess(List<CommunityInfo> newsList, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the whole list. A later page is appended after closing the adapter's
        // load-more footer.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(newsList);

        // An empty page marks the end. For example, if page 3 returns 0 items, the footer switches
        // to its end state and stops asking for more.
        if (newsList.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
        // Only this response's items are cached. After a load-more, the slot holds the latest page
        // rather than the whole list.
        NewsRecordHelper.saveCommunity(savaId, new Gson().toJson(newsList));
    }

    @Override
    public void onError() {
        // The retry screen appears only when nothing is displayed; items already loaded or taken
        // from the cache stay visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }

        // A failed load-more gives back its page number and lets the adapter offer a retry.
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }

        // Stops the spinner only if a pull-to-refresh is in progress.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }


    @Override
    protected GovermentListPresenter createPresenter() {
        return new GovermentListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        request.setFid("362");
        request.setPage("" + page);
        // A non-empty keyword selects search. Otherwise typeid, ordering and price filter the
        // list, and the user's forum uid is added when logged in.
        if (!StringUtils.isEmpty(getArguments().getString("keyword", ""))) {
            savaId = "0";
            request.setKeyword(getArguments().getString("keyword", ""));
        } else {
            savaId = getArguments().getString("typeid", "");

            request.setTypeid(getArguments().getString("typeid", ""));
            if (AppInfo.getInstance().isLogin()) {
                request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
            }
            request.setOrderby(getArguments().getString("orderby"));
            request.setPrice(getArguments().getString("price"));
        }

        mRefreshLayout.setDelegate(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        // Configures the pull-down header; it is attached to the layout only after the adapter is
        // set up.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewHomeAskGovermentAdapter(list, getContext(), false,getArguments().getString("keyword", ""));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.论坛详情);
                // position indexes the same list the adapter displays, so the tapped row's thread
                // id opens its detail screen.
                actionInfo.setContentid(list.get(position).getTid());
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                MobclickAgent.onEvent(getContext(), "click_home_community_mingyizhitongche");

            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }


    /**
     * Paging is driven by the adapter's onLoadMoreRequested, not by this layout callback.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, so onGetNewsListSuccess clears the list before
        // adding results.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getList(1, request);
        }
    }


    @Override
    public void onClick(View v) {


    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent. If it fails, onError steps it back so
        // the retry asks for the same page.
        if (request != null && mPresenter != null) {
            page = page + 1;
            request.setPage("" + page);
            mPresenter.getList(1, request);

        }
    }
}
