/*
 * Paged list of users for the uid passed in the arguments, with pull-to-refresh and load-more. The
 * first load, refresh and load-more share one BaseRequest and one page counter, and each sets the
 * page on the request before calling the presenter. Results arrive in onSuccess, which replaces
 * the data on page 1 and appends it otherwise. The adapter shows that same list instance, so
 * notifyDataSetChanged is all it needs. Tapping a row opens the detail for that row's user.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PostVisitUserAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostVisitUserInfo;
import com.im.zhsy.presenter.PostVisitUserListPresenter;
import com.im.zhsy.presenter.view.PostVisitUserListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PostVisitUserListFragment extends NewBaseFragment<PostVisitUserListPresenter> implements PostVisitUserListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Reused for every fetch; after initView sets uid, version and the first page, only the page
     * changes.
     */
    BaseRequest request = new BaseRequest();
    /**
     * 1-based page last requested; onError steps it back when a later page fails.
     */
    private int page = 1;

    /**
     * Shared with the adapter, so it must be changed in place with clear and addAll, never
     * replaced.
     */
    List<PostVisitUserInfo> list = new ArrayList<>();
    PostVisitUserAdapter adapter;

    @Override
    protected void loadData() {
        // Requests whatever page the request currently holds; initView sets it to 1.
        mStateView.showLoading();
        mPresenter.getRecordList(request);
    }

    @Override
    public void onSuccess(List<PostVisitUserInfo> list, String str) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 comes from the first load or a refresh and replaces the data; a later page stops
        // the adapter's load-more spinner and is appended.
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        // An empty page marks the end, so no more load-more is asked for; a non-empty page keeps
        // load-more on. Example: if page 3 returns zero items, the list stays as it was after page
        // 2 and shows the end state.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

        // The retry view appears only when nothing is on screen, so a failed refresh keeps showing
        // the old rows.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed load-more steps the page back and lets the adapter offer the same page again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        // Ends the pull-to-refresh indicator only if a refresh is running.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }


    @Override
    public View getStateViewRoot() {
        // Container given to the base class as the root for its loading, retry and content states.
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected void initView(View view) {

        request.setPage(page + "");
        request.setVersion("2.0");
        request.setUid(getArguments().getString("uid"));
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        adapter = new PostVisitUserAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);

        // Load-more is driven by the adapter as mRvNews scrolls; the refresh layout's own
        // load-more is declined in onBGARefreshLayoutBeginLoadingMore.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                // position indexes the shared list directly, so the detail opened is for that
                // row's user uid.
                actionInfo.setContentid(list.get(position).getUser().getUid());
                actionInfo.setActiontype(ActionInfo.老板详情);
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    protected PostVisitUserListPresenter createPresenter() {
        return new PostVisitUserListPresenter(this);
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts from page 1, so onSuccess clears the list before adding.
        page = 1;
        request.setPage(page + "");
        mPresenter.getRecordList(request);
    }

    @Override
    public void onLoadMoreRequested() {
        // Steps forward before fetching: from page 2 this asks for page 3, and a failure brings
        // page back to 2.
        page++;
        request.setPage(page + "");
        mPresenter.getRecordList(request);
    }


    @Override
    public void onClick(View view) {

    }

}
