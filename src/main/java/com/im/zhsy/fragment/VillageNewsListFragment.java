/*
 * Shows a paged, pull-to-refresh news list for one code. getInstance puts the code and an isDetail
 * flag into the arguments, and initView reads them back, sets up the request, the adapter and the
 * refresh layout. loadData then asks for the first page. Results come back through
 * onGetNewsListSuccess or onError, which use page to decide whether to replace or extend the list
 * and to roll back a failed page. A VillageHeadItem header is added only when isDetail is false.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.item.VillageHeadItem;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.VillageNewsListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VillageNewsListFragment extends NewBaseFragment<VillageNewsListPresenter> implements
        NewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewHomeNewsAdapter adapter;
    BaseRequest request = new BaseRequest();
    /**
     * One-based page number; each change is copied into request as a string before the next fetch.
     */
    private int page = 1;
    List<NewsContent> list = new ArrayList<>();
    boolean isDetail = false;
    /**
     * Default code, used when the "code" argument is missing or empty.
     */
    String code = "420302";
    public static VillageNewsListFragment getInstance(String code, boolean isDetail) {
        VillageNewsListFragment fragment = new VillageNewsListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("code", code);
        mBundle.putBoolean("isDetail", isDetail);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected VillageNewsListPresenter createPresenter() {
        return new VillageNewsListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }


    /**
     * Loading more is driven by the adapter's onLoadMoreRequested, not by this refresh-layout
     * callback.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Page 1 replaces the list and later pages are appended after loadMoreComplete. An empty batch
     * calls loadMoreEnd, so if page 3 returns no items the list stays as it was and load-more
     * stops.
     */
    @Override
    public void onGetNewsListSuccess(List<NewsContent> data, String errmsg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(data);
        if (data.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view) {
        // An empty "code" argument keeps the default code instead of overwriting it.
        if (getArguments() != null) {
            String type = getArguments().getString("code", "");
            if (!StringUtils.isEmpty(type)) {
                code = type;
            }
        }
        if (getArguments() != null) {
            // If the key is missing, isDetail becomes true; if there are no arguments at all, it
            // stays false and the header is added.
            isDetail = getArguments().getBoolean("isDetail", true);
        }
        // The request gets page 1 and the code here, before loadData sends it.
        request.setPage(page + "");
        request.setCode(code);
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewHomeNewsAdapter(list, getContext(), "");
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item with no actions does nothing.
                if (list.get(position).getActions() != null) {
                    JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
                }
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        if (!isDetail){
            adapter.addHeaderView(new VillageHeadItem(getContext()));
        }
    }

    @Override
    protected void loadData() {
        mPresenter.getNewsList(request);
    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo data, String errMsg) {

    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }


    /**
     * The retry view appears only when nothing is shown yet. A failed later page is rolled back so
     * the next load-more asks for it again: page 2 failing sets page to 1, and the next request
     * raises it back to 2.
     */
    @Override
    public void onError() {
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        if (page > 1) {
            page = page - 1;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() ==
                BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }


    /**
     * Pull-to-refresh starts over at page 1, so the success callback replaces the list instead of
     * appending to it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getNewsList(request);
        }
    }

    /**
     * Advances the page before fetching; onError undoes this step if the fetch fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        request.setPage(page + "");
        mPresenter.getNewsList(request);
    }
}
