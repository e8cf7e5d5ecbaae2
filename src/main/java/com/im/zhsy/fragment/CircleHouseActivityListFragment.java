/*
 * Shows a paged list of house activities loaded through HouseActivityListPresenter.
 * BGARefreshLayout provides pull-to-refresh and the adapter provides load-more. One BaseRequest
 * carries the page number for every request: page is 1 for the first load and for refresh, and
 * onLoadMoreRequested advances it. onGetNewsListSuccess replaces the list for page 1 and appends
 * otherwise, and onError steps page back so the next load-more asks for the failed page again.
 * Tapping an item opens its URL as a web page through JumpFragmentUtil.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleHouseActivityAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.HouseActivityInfo;
import com.im.zhsy.presenter.HouseActivityListPresenter;
import com.im.zhsy.presenter.view.HouseActivityListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleHouseActivityListFragment extends NewBaseFragment<HouseActivityListPresenter> implements HouseActivityListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    /**
     * The same request object is reused for every call. Each place that changes page also calls
     * setPage, keeping the request's string page equal to the int field.
     */
    BaseRequest request = new BaseRequest();
    private int page = 1;
    CircleHouseActivityAdapter adapter;
    List<HouseActivityInfo> list = new ArrayList<>();
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    public static CircleHouseActivityListFragment getInstance() {
        CircleHouseActivityListFragment fragment = new CircleHouseActivityListFragment();
        return fragment;
    }

    @Override
    protected HouseActivityListPresenter createPresenter() {
        return new HouseActivityListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        request.setPage(page + "");
        // The version string 2.0 is sent with every request, since the object is never rebuilt.
        request.setVersion("2.0");

        mRefreshLayout.setDelegate(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(mLayoutManager);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        // The adapter holds this same list instance, so clearing or appending to list and then
        // calling notifyDataSetChanged updates the display.
        adapter = new CircleHouseActivityAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ActionInfo actionInfo = new ActionInfo();
                // Builds a web-page action from the tapped item's URL.
                actionInfo.setUrl(list.get(position).getUrl());
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        });

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Hands the recycler view to the refresh layout so it can watch it for loading more.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    protected void loadData() {
        // First load: page is still 1, so this fetches page 1 behind the loading view.
        mStateView.showLoading();
        mPresenter.getList(request);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 1 becomes 2 and the request carries "2".
        page = page + 1;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onGetNewsListSuccess(List<HouseActivityInfo> infos, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the items, so a refresh drops old ones. Later pages first close the
        // adapter's load-more spinner.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }

        list.addAll(infos);
        // An empty page tells the adapter no more data is coming. If page 1 is empty, the content
        // view stays up with no items.
        if (infos.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError() {
        // The retry view appears only when nothing is shown. With items on screen, a failure
        // leaves them in place.
        if (list.size() == 0) {
            mStateView.showRetry();
        }

        // For example, if load-more for page 3 fails, page goes back to 2 and the request to "2",
        // so the next load-more asks for page 3 again. A failed page-1 request leaves page at 1.
        if (page > 1) {
            page = page - 1;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }

        // Ends the pull-to-refresh animation only if one is running.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, so the success handler clears the list. The null
        // check skips the request when there is no presenter.
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getList(request);
        }
    }

}
