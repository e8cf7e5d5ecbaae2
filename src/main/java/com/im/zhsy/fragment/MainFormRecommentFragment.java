/*
 * Shows a paged, pull-to-refresh list of community posts below a fixed header item. Its request
 * carries only the page and, when someone is logged in, their bbsuid. initView builds the request,
 * adapter and refresh layout. loadData, pull-down and load-more send that same request to the
 * presenter with the page changed, and results return through onGetNewsListSuccess or onError.
 * Page 1 replaces the list and later pages append to it.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CommunityNewsAdapter;
import com.im.zhsy.item.FormRecommentHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.presenter.OldCommunityListPresenter;
import com.im.zhsy.presenter.view.OldCommunityListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainFormRecommentFragment extends NewBaseFragment<OldCommunityListPresenter> implements OldCommunityListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    CommunityNewsAdapter adapter;
    /**
     * Shared across all calls; after initView only its page changes.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Must stay equal to the page string held in request.
     */
    private int page = 1;
    List<MainCommunityInfo> list = new ArrayList<>();

    @Override
    protected OldCommunityListPresenter createPresenter() {
        return new OldCommunityListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        request.setPage(page + "");
        // When logged out, no bbsuid is set at all.
        if (AppInfo.getInstance().isLogin()) {
            request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
        }
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);

        //设置下拉刷新的风格
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        // The adapter shares the list reference, so clearing and adding in place updates what it
        // shows.
        adapter = new CommunityNewsAdapter(list, getContext());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.论坛详情);
                actionInfo.setContentid(list.get(position).getTid());
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                MobclickAgent.onEvent(getContext(), "click_home_community_mingyizhitongche");
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The header item is added once, after the adapter is attached to the list.
        adapter.addHeaderView(new FormRecommentHeadItem(getContext()));
    }


    @Override
    protected void loadData() {
        // No loading view is shown before this first request, which asks for page 1.
        mPresenter.getList(request);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetNewsListSuccess(List<MainCommunityInfo> response, String errString) {
        // Stops any pull-down spinner and shows the content before the data changes.
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // A refresh sets page to 1 and replaces the rows; a later page is appended and its
        // load-more is marked complete.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(response);
        // An empty page ends load-more; a non-empty one turns it back on.
        if (response.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onError() {
        // Retry is shown whenever nothing is listed, even after a failed load-more; a failed page
        // above 1 is also stepped back, so 2 becomes 1, and marked failed.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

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
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page before sending; onError undoes the step if the call fails.
        page++;
        request.setPage(page + "");

        mPresenter.getList(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }
}
