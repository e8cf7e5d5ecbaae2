/*
 * Shows one author's news as a paged list with pull-to-refresh and scroll-to-load-more. One reused
 * request carries the author id and the current page. Refresh sets the page to 1 and load-more
 * increments it, and both call the presenter's getAuthorNewsList. Results come back through
 * onGetNewsListSuccess, which replaces the list on page 1 and appends to it otherwise, while
 * onError rolls a failed page back. A row holding the playing video releases playback when it
 * scrolls away.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.item.BaseCustomLayout;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.LeaderDetailPresenter;
import com.im.zhsy.presenter.view.LeaderDetailView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.jzvd.JZMediaManager;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.JzvdMgr;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuthorNewsFragment extends NewBaseFragment<LeaderDetailPresenter> implements LeaderDetailView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    NewHomeNewsAdapter adapter;
    /**
     * Every fetch uses this one request object; only its page string changes between calls.
     */
    BaseRequest request = new BaseRequest();
    /**
     * 1-based number of the last requested batch, kept in step with the request's page string.
     */
    private int page = 1;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    String TAG;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * The adapter is built over this list, so changes here appear after notifyDataSetChanged, and
     * item clicks read their actions from it by position.
     */
    List<NewsContent> list = new ArrayList<>();
    /**
     * True until the first successful result arrives, which triggers the delayed scroll to the
     * top.
     */
    boolean isFirst = true;

    /**
     * Only authorid goes into the arguments, so a fragment made here has no type argument and the
     * adapter receives "" for it.
     */
    public static AuthorNewsFragment getInstance(String authorid) {
        AuthorNewsFragment fragment = new AuthorNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("authorid",authorid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LeaderDetailPresenter createPresenter() {
        return new LeaderDetailPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        request.setAuthorid(getArguments().getString("authorid"));
        request.setPage(page + "");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        normalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        normalRefreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        normalRefreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        normalRefreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewHomeNewsAdapter(list, getActivity(), getArguments().getString("type", ""));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Paging is driven by the adapter, which calls onLoadMoreRequested as mRvNews nears its
        // end.
        adapter.setOnLoadMoreListener(AuthorNewsFragment.this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });
        mRefreshLayout
                .setRefreshViewHolder(normalRefreshViewHolder);
        //如果加载跟多就使用这个
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        mRvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only a row whose player source holds the currently playing URL matters, and a
                // full-screen video keeps playing even when its row scrolls off.
                MyJZVideoPlayerStandard myJZVideoPlayerStandard = view.findViewById(R.id.player);
                if (myJZVideoPlayerStandard != null && myJZVideoPlayerStandard.jzDataSource != null && myJZVideoPlayerStandard.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                    if (jzvd != null && jzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // This class returns null here, so a header is added only when a subclass overrides
        // addheadView.
        BaseCustomLayout baseCustomLayout = addheadView();
        if (baseCustomLayout != null)
            adapter.addHeaderView(baseCustomLayout);
    }

    @Override
    protected void loadData() {
        // The loading state is shown before this fetch only; fetches from refresh and load-more
        // skip it.
        mStateView.showLoading();
        mPresenter.getAuthorNewsList(request);
    }

    @Override
    public void onSuccess(LeaderInfo leaderInfo, String type) {
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> newsInfos, String type) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 means a first load or a refresh, so the old rows are dropped; any other page is a
        // finished load-more.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(newsInfos);
        // An empty batch marks the end: if page 4 returns 0 items, further load-more requests
        // stop.
        if (newsInfos.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
        if (isFirst) {
            isFirst = false;
            // Runs only once, 100 ms after the first result, to scroll the list to its top.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRvNews.scrollToPosition(0);
                }
            }, 100);

        }
    }

    @Override
    public void onError() {
        // The retry page appears only when nothing is listed. Otherwise the rows stay, a running
        // refresh is stopped and a failed load-more rolls its page back.
        if (list.size() == 0) {
            //列表为空时显示错误页面
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // Example: a failed load of page 3 sets the page back to 2, so the next
        // onLoadMoreRequested asks for page 3 again.
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so the success handler clears the list.
        page = 1;
        request.setPage(page + "");
        // The fetch is skipped when no presenter is set.
        if (mPresenter != null) {
            mPresenter.getAuthorNewsList(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves the refresh layout's own load-more unused, and paging goes
        // through onLoadMoreRequested instead.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the fetch, for example from 1 to 2, and onError undoes this if
        // the fetch fails.
        page++;
        request.setPage(page + "");
        mPresenter.getAuthorNewsList(request);
    }

    @Override
    public void onClick(View view) {

    }


    public BaseCustomLayout addheadView() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }
}
