/*
 * Shows live broadcasts in a two-column grid under a header, loading them page by page through
 * LiveListPresenter. initView fills one shared request with the cid argument (default "1"), the
 * page, a version and, when logged in, the user id. It also wires the grid, the pull-down refresh
 * and the adapter's load-more. Pull-down resets the page to 1 and load-more increments it.
 * onGetNewsListSuccess replaces the list on page 1 and appends on later pages, while onError rolls
 * the page back. The list is the same object the adapter displays, so it is changed in place and
 * the adapter is then notified.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeLiveAdapter;
import com.im.zhsy.item.HomeLiveHeadItem;
import com.im.zhsy.model.ApiLiveInfo;
import com.im.zhsy.model.ApiLiveListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.presenter.LiveListPresenter;
import com.im.zhsy.presenter.view.LiveListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页直播列表Fragment
 */
public class NewHomeLiveFragment extends NewBaseFragment<LiveListPresenter> implements LiveListView,BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    NewHomeLiveAdapter adapter;
    /**
     * The same request object is reused for every fetch; after initView only its page changes.
     */
    BaseRequest request=new BaseRequest();
    @BindView(R.id.fl_content)
   FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The 1-based number of the page most recently requested.
     */
    private int page=1;
    /**
     * The adapter is given this exact instance, so the list must only be changed in place, never
     * reassigned.
     */
    List<LiveInfo> list=new ArrayList<>();
    HomeLiveHeadItem liveHeadItem;
    @Override
    protected LiveListPresenter createPresenter() {
        return new LiveListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
    }

    @Override
    protected void initView(View view) {
        // Needs fragment arguments to be present. A missing "cid" key falls back to "1".
        request.setCid(getArguments().getString("cid","1"));
        request.setPage(page + "");
        request.setVersion("2.0");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mRefreshLayout.setDelegate(this);
        // Two columns, scrolling vertically.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        //刷新头布局
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        adapter=new NewHomeLiveAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Loading more pages is driven by the adapter when the grid nears its end, not by the
        // refresh layout.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A state of "2" is counted as a live-stream click and any other state as a
                // playback click. A null state would throw here.
                if(list.get(position).getState().equals("2")){
                    MobclickAgent.onEvent(getContext(),"click_zhibo_zhibo");
                }else{
                    MobclickAgent.onEvent(getContext(),"click_zhibo_huifang");
                }
                // The item is reported as read through the presenter before its actions are
                // opened.
                mPresenter.read(list.get(position).getId());
                JumpFragmentUtil.instance.startActivity(getContext(),list.get(position).getActions());
            }
        });
        mRefreshLayout.setRefreshViewHolder(holder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        liveHeadItem=new HomeLiveHeadItem(getContext());
        // The header is added once; its content is refreshed only when page 1 arrives.
        adapter.addHeaderView(liveHeadItem);
    }

    @Override
    protected void loadData() {
    mStateView.showLoading();
    mPresenter.getList(request);
    }

    @Override
    public void onGetNewsListSuccess(ApiLiveListInfo info, String data) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 comes from the first load or a pull-down. It refreshes the header and empties the
        // list so the new items replace the old ones. Later pages only close the adapter's
        // loading-more state.
        if(page==1){
            liveHeadItem.onReceiveData(info,getContext());
            list.clear();
        }else{
            adapter.loadMoreComplete();
        }

        list.addAll(info.getList_playback());
        // An empty page ends load-more. For example, if page 3 returns 0 items, the adapter shows
        // its end state and stops asking for more.
        if (info.getList_playback().size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLiveDetailSuccess(ApiLiveInfo info, String data) {
    }

    @Override
    public void onError() {
        // The retry view replaces the screen only when nothing is shown yet. Otherwise the
        // existing items stay visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Undoes the increment from onLoadMoreRequested. For example, a failed request for page 3
        // sets page back to 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        // Only ends the pull-down animation when the failure came from a refresh.
        if(mRefreshLayout.getCurrentRefreshStatus()==BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
    }

    @OnClick(R.id.tv_title)
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_title){
            getActivity().finish();
        }
    }

    /**
     * Starting over at page 1 makes the success callback clear the list and reload the header.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getList(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the refresh layout never loads more by itself; the adapter's
        // onLoadMoreRequested does it instead.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent. onError lowers it again if the request
        // fails.
        page++;
        request.setPage(page + "");
        mPresenter.getList(request);
    }
}
