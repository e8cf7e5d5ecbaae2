/*
 * Shows a pull-to-refresh, load-more list of activity items for the cid given to getInstance, and
 * opens an item's url as a web page when it is tapped. The page number and the shared request move
 * together: refresh resets both to 1, load-more raises them before asking the presenter, and a
 * failed load-more steps page back. The presenter replies through onGetNewsListSuccess or onError,
 * which update list, the adapter's load-more state, the refresh header and the loading or retry
 * page shown inside fl_content.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleActivityAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo1;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.CircleActivityListPresenter;
import com.im.zhsy.presenter.view.CircleActivityListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewCircleActivityListFragment extends NewBaseFragment<CircleActivityListPresenter> implements CircleActivityListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewCircleActivityAdapter adapter;

    @Override
    protected CircleActivityListPresenter createPresenter() {
        return new CircleActivityListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the first load shows the full loading page; refresh and load-more send the request
        // without it.
        mStateView.showLoading();
        mPresenter.getList(request);

    }

    @Override
    public View getStateViewRoot() {
        // StateView is injected into fl_content rather than into the whole root view.
        return fl_content;
    }

    @Override
    public void onError() {
        // The retry page appears only when nothing has been shown yet; a failure with items on
        // screen keeps them.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed load-more is reported to the adapter and page is undone, so if page 3 fails,
        // the next attempt asks for 3 again.
        if (page > 1) {
            adapter.loadMoreFail();
            page--;
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    protected void initView(View rootView) {
        request.setPage(page + "");
        request.setVersion("2.0");
        // Reads the cid stored by getInstance.
        request.setCid(getArguments().getString("cid"));
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        bgaNormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        bgaNormalRefreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        bgaNormalRefreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        bgaNormalRefreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewCircleActivityAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list in mRvNews is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                // position indexes list directly because the adapter was built on this same list
                // object.
                actionInfo.setUrl(list.get(position).getUrl());
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            }
        });
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<ActivityInfo1> list = new ArrayList<>();

    @Override
    public void onGetNewsListSuccess(List<ActivityInfo1> listInfo, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the contents, as after a refresh; later pages append and close the
        // adapter's load-more state.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(listInfo);
        // An empty page tells the adapter there is nothing more, so page 4 returning no items
        // stops further load-more calls.
        if (listInfo.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    public static NewCircleActivityListFragment getInstance(String cid) {
        NewCircleActivityListFragment fragment = new NewCircleActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    BaseRequest request = new BaseRequest();
    /**
     * Number of the last page requested; it starts at 1 and is written into request as a string
     * before each request.
     */
    private int page = 1;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getList(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves load-more to the adapter rather than the refresh layout.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request is sent, so after page 2 the next request asks for "3".
        // onError steps it back if that request fails.
        page++;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }
}
