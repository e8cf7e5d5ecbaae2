/*
 * Shows a paged, pull-to-refresh list of houses whose kind (the adapter's NEW, SECOND or RENT) and
 * optional search keyword come from the arguments that getInstance stores. initView builds one
 * shared BaseRequest and the adapter. Only when no keyword was given, it also adds a filter header
 * whose callbacks write into that same request and restart from page 1. Every fetch goes through
 * the presenter's getList with the type argument and the request, and results come back through
 * onSuccess or onError. Those two callbacks use the page field to decide between replacing the
 * list and appending to it. page, request and list are shared by all these callbacks, so the page
 * number must be written into the request before each getList call.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHouseListAdapter;
import com.im.zhsy.item.CircleHouseNewHeadItem;
import com.im.zhsy.item.CircleHouseRentHeadItem;
import com.im.zhsy.item.CircleHouseSecondHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.ConditionInfo;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.HouseListPresenter;
import com.im.zhsy.presenter.view.HouseListView;
import com.im.zhsy.util.ConditionInterface;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewHouseListFragment extends NewBaseFragment<HouseListPresenter> implements HouseListView , BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    NewHouseListAdapter adapter;
    /**
     * One request object is reused for every fetch, so a keyword or filter set on it stays in
     * force across refreshes and load-more pages until overwritten.
     */
    BaseRequest request = new BaseRequest();
    /**
     * 1-based page number; onSuccess treats 1 as a fresh load that replaces the list, and onError
     * rolls it back after a failed later page.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, so the
     * reference itself must not be replaced.
     */
    List<HouseInfo> list = new ArrayList<>();
    private int pageTotal = 10;

    /**
     * initView, loadData and the click handler all read the "type" and "keyword" keys back from
     * the arguments, so this is the way to create the fragment with both set.
     */
    public static NewHouseListFragment getInstance(int type, String keyword) {
        NewHouseListFragment fragment = new NewHouseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HouseListPresenter createPresenter() {
        return new HouseListPresenter(this);
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected void initView(View view) {
        // Starts at page 1; the keyword is copied only when non-empty, so an empty search leaves
        // the request unfiltered.
        request.setPage("" + page);
        if(!StringUtils.isEmpty(getArguments().getString("keyword"))){
            request.setKeyword(getArguments().getString("keyword"));
        }
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));


        // The adapter shares the same list instance, so onSuccess only has to mutate list and call
        // notifyDataSetChanged.
        adapter = new NewHouseListAdapter(list, getActivity(), getArguments().getInt("type"));

        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested, which advances the page and
        // fetches it.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the detail screen by list type: new houses are identified by getHid,
                // second-hand and rental houses by getId, and any other type ignores the click.
                if(getArguments().getInt("type") == NewHouseListAdapter.NEW){
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(list.get(position).getHid());
                    actionInfo.setActiontype(ActionInfo.新房详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }else  if(getArguments().getInt("type") == NewHouseListAdapter.SECOND){
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(list.get(position).getId());
                    actionInfo.setActiontype(ActionInfo.二手房详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }else  if(getArguments().getInt("type") == NewHouseListAdapter.RENT){
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(list.get(position).getId());
                    actionInfo.setActiontype(ActionInfo.租房详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }

            }
        });
        mRefreshLayout.setRefreshViewHolder(holder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The filter header is added only for unfiltered browsing; a keyword search shows the bare
        // result list.
        if(StringUtils.isEmpty(getArguments().getString("keyword"))){
            if(getArguments().getInt("type") == NewHouseListAdapter.NEW){
                CircleHouseNewHeadItem headItem = new CircleHouseNewHeadItem(getContext(), new ConditionInterface() {
                    @Override
                    public void condition(ConditionInfo info) {
                        // Each choice overwrites one field of the shared request (type 1 district,
                        // 2 price, 3 unit, 6 area) and leaves the others as they were, so filters
                        // combine; an unmatched type changes nothing but still reloads.
                        if(info.getType() == 1){
                            request.setDistrict(info.getId());
                        }else  if(info.getType() == 2){
                            request.setPrice(info.getId());
                        }else if(info.getType() == 3){
                            request.setUnit(info.getId());
                        }else if(info.getType() == 6){
                            request.setArea(info.getId());
                        }
                        // Resetting to page 1 makes onSuccess clear the old results instead of
                        // appending; beginRefreshing then triggers
                        // onBGARefreshLayoutBeginRefreshing, which issues the fetch.
                        page = 1;

                        request.setPage("" + page);
                        mRefreshLayout.beginRefreshing();
                    }
                });
                adapter.addHeaderView(headItem);
            }  else if(getArguments().getInt("type") == NewHouseListAdapter.SECOND){
                CircleHouseSecondHeadItem head2Item = new CircleHouseSecondHeadItem(getContext(), new ConditionInterface() {
                    @Override
                    public void condition(ConditionInfo info) {
                        // Same mapping as the new-house header except price comes from type 4 and
                        // type 7 sets utype instead of area.
                        if(info.getType() == 1){
                            request.setDistrict(info.getId());
                        }else  if(info.getType() == 4){
                            request.setPrice(info.getId());
                        }else if(info.getType() == 3){
                            request.setUnit(info.getId());
                        }else if(info.getType() == 7){
                            request.setUtype(info.getId());
                        }
                        page = 1;

                        request.setPage("" + page);
                        mRefreshLayout.beginRefreshing();
                    }
                });
                adapter.addHeaderView(head2Item);
            }else  if(getArguments().getInt("type") == NewHouseListAdapter.RENT){
                CircleHouseRentHeadItem head3Item = new CircleHouseRentHeadItem(getContext(), new ConditionInterface() {
                    @Override
                    public void condition(ConditionInfo info) {
                        // Rental header: price comes from type 5, while types 1, 3 and 7 map as in
                        // the second-hand header.
                        if(info.getType() == 1){
                            request.setDistrict(info.getId());
                        }else  if(info.getType() == 5){
                            request.setPrice(info.getId());
                        }else if(info.getType() == 3){
                            request.setUnit(info.getId());
                        }else if(info.getType() == 7){
                            request.setUtype(info.getId());
                        }
                        page = 1;

                        request.setPage("" + page);
                        mRefreshLayout.beginRefreshing();
                    }
                });
                adapter.addHeaderView(head3Item);
            }

        }



    }

    @Override
    protected void loadData() {
        // The first load shows the loading state over fl_content and fetches the page 1 request
        // prepared in initView.
        mStateView.showLoading();
        mPresenter.getList(getArguments().getInt("type"), request);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onSuccess(List<HouseInfo> list, String msg) {
        // Ends any pull-down animation and shows content, whether this response came from a
        // refresh, a filter change or a load-more.
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the data, and a later page closes the load-more footer and appends:
        // after a filter change page is 1, so the old houses are cleared before the new ones are
        // added.
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }

        this.list.addAll(list);
        // Checks the incoming page, which shadows the field: an empty page marks the end so the
        // footer stops asking for more.
        if(list.size() == 0){
            adapter.loadMoreEnd();
        }else{
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry view is shown only when nothing is listed. With items present, a failure
        // leaves them visible, stops a running refresh and marks a failed load-more for retry.
        if(list.size() == 0){
            mStateView.showRetry();
        }
        // Rolls back the failed page so the next load-more asks for it again: a failure on page 3
        // leaves page at 2, and onLoadMoreRequested increments it back to 3.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts at page 1 without clearing the list; old items stay visible until onSuccess
        // replaces them. No fetch is sent while there is no presenter.
        page = 1;

        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getList(getArguments().getInt("type"), request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout out of paging; more pages come only from the
        // adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null) {
            // Incremented before the fetch so page always names the page last asked for, which is
            // what onError rolls back.
            page++;
            request.setPage("" + page);
            mPresenter.getList(getArguments().getInt("type"), request);
        }
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> response, String msg) {

    }

}
