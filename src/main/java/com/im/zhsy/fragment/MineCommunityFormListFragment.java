/*
 * Shows a paged, pull-to-refresh list of community posts for forum id "362", filtered to the
 * logged-in user's uid when one exists, and opens a post's detail when it is tapped. initView
 * builds one BaseRequest that every fetch reuses, and only its page field changes. The presenter
 * reports back through onGetNewsListSuccess or onError. A pull-down resets page to 1, the
 * adapter's load-more raises it by one, and onError undoes a failed raise so the next attempt asks
 * for the same page again.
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
import com.im.zhsy.adapter.NewHomeAskGovermentAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.presenter.GovermentListPresenter;
import com.im.zhsy.presenter.view.GovermentListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineCommunityFormListFragment extends NewBaseFragment<GovermentListPresenter> implements GovermentListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewHomeAskGovermentAdapter adapter;
    /**
     * Shared by the first load, by refresh and by load-more, so its page string must always be
     * updated together with the page field.
     */
    BaseRequest request=new BaseRequest();
    /**
     * Page index starting at 1. A result for page 1 replaces the list, and a result for any higher
     * page is appended to it.
     */
    private int page = 1;
    /**
     * Backing list given to the adapter and changed in place, so adapter positions index straight
     * into it.
     */
    List<CommunityInfo> list = new ArrayList<>();

    @Override
    protected GovermentListPresenter createPresenter() {
        return new GovermentListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View contentView) {
        tv_title.setText("我的问政");
        request.setPage("" + page);
        // The uid is set only when a user is logged in; otherwise the request is sent without one.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getBbsuid());
        }
        request.setFid("362");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        // getArguments() must not be null, so this fragment has to be started with an arguments
        // Bundle; a missing "keyword" becomes an empty string.
        adapter = new NewHomeAskGovermentAdapter(list, getContext(), true,getArguments().getString("keyword",""));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo info = new ActionInfo();
                info.setActiontype(ActionInfo.论坛详情);
                // list.get(position) works because the adapter was built on this same list object.
                info.setContentid(list.get(position).getTid());
                JumpFragmentUtil.instance.startActivity(getContext(), info);
                MobclickAgent.onEvent(getContext(),"click_home_community_mingyizhitongche");
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout watch the recycler. Its own load-more callback below returns
        // false, so paging is driven by the adapter's listener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        adapter.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    protected void loadData() {
        // The first fetch uses the page set in initView, which is 1.
        mPresenter.getList(0, request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
    }

    @Override
    public void onGetNewsListSuccess(List<CommunityInfo> newsInfos, String fm) {
            // Stops any pull-down spinner and swaps the state view back to content before the rows
            // change.
            mRefreshLayout.endRefreshing();
            mStateView.showContent();
            // Page 1 (first load or refresh) clears the old rows. A later page instead closes the
            // adapter's pending load-more.
            if (page == 1) {
                list.clear();
            } else {
                adapter.loadMoreComplete();
            }
            list.addAll(newsInfos);
            // An empty page tells the adapter there is no more data. For example, if page 3
            // returns 0 items, the list keeps pages 1 and 2 and load-more stops.
            if (newsInfos.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry view appears only when there is nothing to show; rows already loaded stay
        // visible after a failure.
        if (list.size()==0){
            mStateView.showRetry();
        }
        // Undoes the increment from onLoadMoreRequested. A failed page 3 sets page back to 2, so
        // the next load-more requests page 3 again.
        if (page > 1) {
            page--;
            request.setPage("" + page);
            adapter.loadMoreFail();
        }
        // Ends refreshing only if a pull-down is actually running, so a failed load-more does not
        // touch the header.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    @OnClick({R.id.tv_title})
    public void onClick(View view) {
        // The title acts as a back control: tapping it closes the host activity.
        if (view.getId() == R.id.tv_title) {
            getActivity().finish();
        }
    }

    // ===回调接口
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1, and the success handler then clears the list.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getList(0, request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from starting its own load-more.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request goes out; onError lowers it again if the fetch
        // fails.
        page++;
        request.setPage("" + page);
        mPresenter.getList(0, request);
    }
}
