/*
 * Shows a paged, pull-to-refresh list of community posts and picks its query from the fragment
 * arguments. The factory methods store the arguments. initView reads them once into the shared
 * request and the int type, then builds the adapter and the refresh layout. loadData, pull-down
 * and load-more all send that same request to the presenter with only its page changed. Results
 * return through onGetNewsListSuccess, which replaces the list on page 1 and appends on later
 * pages, or through onError, which steps the page back.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeCommunityAdapter;
import com.im.zhsy.event.CommunityListEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiCommunityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.presenter.CommunityListPresenter;
import com.im.zhsy.presenter.view.CommunityListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFormNewFragment extends NewBaseFragment<CommunityListPresenter> implements CommunityListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewHomeCommunityAdapter adapter;
    /**
     * One request object is reused for every call: initView fills in its filters once, and later
     * calls change only its page.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Page 1 means the list is replaced and higher pages append; every change must also be copied
     * into request as a string.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter and the click handler; it is cleared and refilled in
     * place so the adapter keeps the same reference.
     */
    List<CommunityInfo> list = new ArrayList<>();
    /**
     * Passed to the adapter; initView sets it true only for a user list when nobody is logged in
     * or the logged-in bbsuid equals the listed one.
     */
    boolean showDisplay = false;
    /**
     * Sent to the presenter with every request: it stays 2 unless a keyword argument (3) or a
     * bbsUid argument (1) is given.
     */
    int type = 2;
    /**
     * Empty unless a keyword argument is present; handed to the adapter.
     */
    String keyword = "";
    public static MainFormNewFragment getInstance() {
        return new MainFormNewFragment();
    }

    /**
     * The type string goes into the request only; it leaves the int type field at 2.
     */
    public static MainFormNewFragment getInstance(String type,String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("keyword", keyword);
        MainFormNewFragment fragment = new MainFormNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments for a per-user list (bbsUid) or a forum list (fid with orderby and either price or
     * filter); initView checks bbsUid before fid.
     */
    public static MainFormNewFragment getInstance(String bbsUid, String fid, String orderby, String price, String filter) {
        Bundle bundle = new Bundle();
        bundle.putString("bbsUid", bbsUid);
        bundle.putString("fid", fid);
        bundle.putString("orderby", orderby);
        bundle.putString("price", price);
        bundle.putString("filter", filter);
        MainFormNewFragment fragment = new MainFormNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected CommunityListPresenter createPresenter() {
        return new CommunityListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        // Even an instance without arguments gets page 1 and a bbsuid, either the logged-in user's
        // or "0".
        request.setPage(page + "");
        if (AppInfo.getInstance().isLogin()) {
            request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
        }else{
            request.setBbsuid("0");
        }
        // Arguments are tested in the order keyword, type, bbsUid, and only the first non-empty
        // one applies; with none of them the forum branch runs.
        if (getArguments() != null) {
            if (!StringUtils.isEmpty(getArguments().getString("keyword"))){
                type = 3;
                request.setKeyword(getArguments().getString("keyword"));
                keyword = getArguments().getString("keyword");
            }else  if (!StringUtils.isEmpty(getArguments().getString("type",""))) {
                request.setType(getArguments().getString("type", ""));
            } else if (!StringUtils.isEmpty(getArguments().getString("bbsUid"))) {
                type = 1;
                request.setUid(getArguments().getString("bbsUid"));
                if (!AppInfo.getInstance().isLogin()) {
                    showDisplay = true;
                } else {
                    if (AppInfo.getInstance().getUserInfo().getBbsuid().equals(getArguments().getString("bbsUid"))) {
                        showDisplay = true;
                    } else {
                        // Another user's list: the request sends displayorder 0 and showDisplay
                        // stays false.
                        request.setDisplayorder("0");
                    }
                }
            } else {
                request.setFid(getArguments().getString("fid"));
                if (AppInfo.getInstance().isLogin()) {
                    request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
                }
                request.setOrderby(getArguments().getString("orderby"));
                // Only fid "362" sends price; every other fid sends filter instead.
                if (getArguments().getString("fid").equals("362")) {
                    request.setPrice(getArguments().getString("price"));
                } else {
                    request.setFilter(getArguments().getString("filter"));
                }
            }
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
        // keyword and showDisplay are handed over here, so both must already be final before this
        // line.
        adapter = new NewHomeCommunityAdapter(list, getContext(), keyword,showDisplay);
        adapter.setHeaderAndEmpty(true);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the user reaches the end of the list.
        adapter.setOnLoadMoreListener(this, mRvNews);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the clicked post's tid and logs an analytics event.
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.论坛详情);
                actionInfo.setContentid(list.get(position).getTid());
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                MobclickAgent.onEvent(getContext(), "click_home_community_mingyizhitongche");
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }


    @Override
    protected void loadData() {
        // Shows the loading state over fl_content, then sends the request with whatever page it
        // holds, 1 on first load.
        mStateView.showLoading();
        mPresenter.getList(type,request);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetNewsListSuccess(List<CommunityInfo> response, String errString) {

        // Stops any pull-down spinner and swaps the loading or retry view for the content before
        // the data is updated.
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Example: after a refresh page is 1, so the old rows are dropped; after a load-more to
        // page 2 the new rows are appended.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(response);
        // An empty page marks the end so the adapter stops asking for more; page 4 returning
        // nothing leaves page at 4.
        if (response.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetailSuccess(ApiCommunityListInfo response, String errString) {
        EventBus.getDefault().post(new CommunityListEvent(response));
    }

    @Override
    public void onError() {
        // A failed load-more steps the page back and marks load-more failed. The retry view is
        // shown only for page 1.
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        } else {
            mStateView.showRetry();
        }
        // The spinner is stopped only if a pull-down refresh was running.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down resets paging to 1 so the next success clears the list; the null check guards
        // a refresh that starts before the presenter exists.
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {

            mPresenter.getList(type,request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage(page + "");

        mPresenter.getList(type,request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }
}
