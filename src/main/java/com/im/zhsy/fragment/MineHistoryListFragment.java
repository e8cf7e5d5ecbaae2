/*
 * Shows a paged list of history items with pull-to-refresh and scroll-to-load-more. One
 * BaseRequest carries the page number and, when logged in, the user id to HistoryListPresenter;
 * the presenter answers through onGetNewsListSuccess or onError, which merge items into the shared
 * list or roll the page back. Refresh resets page to 1, load-more increments it, and the page
 * field and the request's page string are set equal at each change.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHistoryListAdapter;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.HistoryListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineHistoryListFragment extends NewBaseFragment<HistoryListPresenter> implements NewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {



    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Reused for every call, so the uid set in initView and each later page value persist between
     * requests.
     */
    BaseRequest request = new BaseRequest();

    NewHistoryListAdapter adapter;

    /**
     * One-based page of the last request; 1 means the next success replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    List<NewsContent> list = new ArrayList<>();

    @Override
    protected HistoryListPresenter createPresenter() {
        return new HistoryListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View rootView) {
        // The page string is set before any request goes out, so the first load asks for page 1;
        // without a login the uid is left unset.
        request.setPage(page + "");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        tv_title.setText("历史记录");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity
                ());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        adapter = new NewHistoryListAdapter(list, getActivity() );
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.reply_empty);
        adapter.setOnLoadMoreListener(this, mRvNews);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the fragment's list, so this relies on the adapter showing
                // items in the same order as list.
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getNewsList(request);
    }

    /**
     * The parameter list shadows the field; this.list is the displayed data. Example: page 2
     * returning 10 items ends the load-more spinner, appends them and re-enables load-more; page 3
     * returning 0 items calls loadMoreEnd and leaves page at 3.
     */
    @Override
    public void onGetNewsListSuccess(List<NewsContent> list, String message) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry view replaces the content only when nothing is shown yet; a failed refresh or
        // load-more with items on screen keeps them.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Rolls back the failed page: if page 3 fails, page and the request go back to 2, so the
        // next load-more asks for 3 again.
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @OnClick({R.id.tv_title})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            getActivity().finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getNewsList(request);
        }

    }

    /**
     * Returning false leaves the refresh layout's own load-more unused; paging is driven by the
     * adapter's onLoadMoreRequested instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage(page + "");
        mPresenter.getNewsList(request);
    }

}
