/*
 * Pull-to-refresh, paged list of records for the user given by the "target_uid" argument. initView
 * puts page 1, version "2.0" and target_uid into one reused BaseRequest. loadData, refresh and
 * load-more each set the page and call PostRecordListPresenter.getRecordList. Results arrive in
 * onSuccess, which replaces the rows on page 1 and appends them otherwise, or in onError, which
 * steps the page back. Tapping a row opens the ActionInfo.简历详情 action for the uid of that row's
 * talent user.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PostRecordAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostRecordInfo;
import com.im.zhsy.presenter.PostRecordListPresenter;
import com.im.zhsy.presenter.view.PostRecordListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PostRecordListFragment extends NewBaseFragment<PostRecordListPresenter> implements PostRecordListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    PostRecordAdapter adapter;
    BaseRequest request=new BaseRequest();
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it, and a failed load-more
     * decrements it.
     */
    private int page = 1;

    /**
     * The adapter wraps this same instance, so onSuccess must change it in place.
     */
    List<PostRecordInfo> list = new ArrayList<>();
    @Override
    protected PostRecordListPresenter createPresenter() {
        return new PostRecordListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    public void onError() {
        // The retry view appears only when no rows are shown; existing rows stay on screen after a
        // failure.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed load-more returns to the last loaded page, so the next scroll retries the same
        // page.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();

        }
    }

    @Override
    public void onSuccess(List<PostRecordInfo> list, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 comes from loadData or a refresh, so old rows are dropped. Any other page
        // completes a load-more.
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        // Here list is the parameter holding the new page. Only an empty page ends paging, so a
        // short page causes one more request. For example, 4 items on page 2 keep load-more on,
        // and an empty page 3 then calls loadMoreEnd.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView(View view) {
        request.setPage("" + page);
        request.setVersion("2.0");
        // target_uid is read once and sent with every page, refresh included.
        request.setTarget_uid(getArguments().getString("target_uid"));
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        viewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text)); // 设置下拉刷新控件上的提示文字
        viewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text)); // 设置松开刷新控件上的提示文字
        viewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new PostRecordAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(PostRecordListFragment.this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.简历详情);
                // The content id is the uid of the talent's user, taken through
                // getTalent().getUser().
                actionInfo.setContentid(list.get(position).getTalent().getUser().getUid());
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getRecordList(request);

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page is reset before the request so that onSuccess replaces the list rather than
        // appending to it.
        page = 1;
        request.setPage(""+page);
        mPresenter.getRecordList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before sending; onError undoes this if the request fails.
        page++;
        request.setPage(""+page);
        mPresenter.getRecordList(request);
    }
}
