/*
 * Shows one news list inside a special topic, page by page, with pull-down refresh and load-more
 * when the user scrolls to the bottom. initView builds the request and the adapter, then loadData
 * hands the request to the presenter, and results come back through onNewsListSuccess or onError.
 * The page counter and the shared request object carry state between calls. Refresh resets to page
 * 1, load-more increments before asking, and a failed load-more steps back so the same page is
 * asked for again.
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
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.SpecialTopicDetailPresenter;
import com.im.zhsy.presenter.view.SpecialTopicDetailView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicItemFragment extends NewBaseFragment<SpecialTopicDetailPresenter> implements SpecialTopicDetailView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewHomeNewsAdapter adapter;

    /**
     * The adapter and the click handler both use this exact list, so the shown code only clears
     * and refills it in place and then notifies the adapter.
     */
    private List<NewsContent> list = new ArrayList<>();
    private BaseRequest request = new BaseRequest();
    private int page = 1;

    /**
     * The topic travels as a serializable argument, so it is kept when the system recreates the
     * fragment.
     */
    public static SpecialTopicItemFragment getInstance(ApiSpecialTopicInfo data) {
        SpecialTopicItemFragment mFragment = new SpecialTopicItemFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", data);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected SpecialTopicDetailPresenter createPresenter() {
        return new SpecialTopicDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getList(request);
    }

    @Override
    public void onNewsListSuccess(ApiNewsListInfo apiNewsListInfo, String msg) {
        mRefreshLayout.endRefreshing();
        // Page 1 means a refresh, so the old items are dropped. Any later page is a load-more,
        // whose footer must be closed before the new items are appended.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(apiNewsListInfo.getList());
        // An empty page marks the end of the list. For example, if page 4 returns zero items,
        // further load-more requests stop. A non-empty page keeps load-more enabled.
        if (apiNewsListInfo.getList().size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View v) {
        // The request starts at page 1. The topic id comes from the cid argument and is an empty
        // string when that argument is absent.
        request.setPage("" + page);
        request.setCid(getArguments().getString("cid", ""));
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getActivity());
        mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(mLinearLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        mRefreshLayout.setDelegate(this);
        adapter = new NewHomeNewsAdapter(list, getContext(), "");
        mRvNews.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the same list the adapter shows, so it maps straight
                // to the tapped item's actions.
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());//跳转新闻详情
            }
        });
    }

    /**
     * Returning false declines the refresh layout's own load-more, which leaves paging to the
     * adapter's load-more listener.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and reuses the shared request. The null check skips
        // the call when no presenter exists yet.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getList(request);
        }
    }

    @Override
    public void onError() {
        // Only a failed load-more is undone. For example, a failed page 3 sets the request back to
        // page 2, so the next scroll asks for page 3 again. A failed first page leaves the counter
        // alone.
        if (page > 1) {
            page = page - 1;
            request.setPage("" + page);
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(ApiSpecialTopicInfo apiSpecialTopicInfo, String msg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent, and onError reverts it if that page fails.
        page = page + 1;
        request.setPage("" + page);
        mPresenter.getList(request);
    }

    @Override
    public void onClick(View v) {

    }
}
