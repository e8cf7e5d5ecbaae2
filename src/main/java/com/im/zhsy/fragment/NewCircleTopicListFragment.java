/*
 * Shows a paged, pull-to-refresh list of topics, optionally filtered by a circle id taken from the
 * fragment arguments. initView fills one shared request and wires the refresh layout, the
 * adapter's load-more and item taps. loadData sends the first request through the presenter, which
 * answers through onGetListSuccess or onError. The page field and the request's page string are
 * kept in step: a refresh resets both to 1, a load-more raises both by one, and a failed load-more
 * steps both back. A page-1 result replaces the list, later pages are appended, and an empty page
 * ends load-more.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleTopicListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.CircleTopicListPresenter;
import com.im.zhsy.presenter.view.CircleTopicListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
话题列表页
 */
 public class NewCircleTopicListFragment extends NewBaseFragment<CircleTopicListPresenter> implements CircleTopicListView,
         BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
     @BindView(R.id.fl_content)
     FrameLayout fl_content;
     @BindView(R.id.refresh_layout)
     BGARefreshLayout mRefreshLayout;
     @BindView(R.id.rv_news)
     PowerfulRecyclerView mRvNews;
     NewCircleTopicListAdapter adapter;
     /**
      * One request object is reused for every call; after initView only its page value changes.
      */
     BaseRequest request = new BaseRequest();
     /**
      * One-based number of the page last asked for; it is copied into the request as a string
      * before each call.
      */
     private int page = 1;
     /**
      * Topics from every page loaded so far; cleared when a page-1 result arrives.
      */
     List<TopicInfo> list = new ArrayList<>();
 
     /**
      * The cid goes into the arguments Bundle so it survives the fragment being recreated;
      * initView reads it back.
      */
     public static NewCircleTopicListFragment getInstance(String cid) {
         NewCircleTopicListFragment circleHotListFragment = new NewCircleTopicListFragment();
         Bundle bundle = new Bundle();
         bundle.putString("cid", cid);
         circleHotListFragment.setArguments(bundle);
         return circleHotListFragment;
     }
 
     /**
      * An empty cid gives the same request value as a missing key, since initView reads the key
      * with a default of "".
      */
     public static NewCircleTopicListFragment getInstance() {
         NewCircleTopicListFragment circleHotListFragment = new NewCircleTopicListFragment();
         Bundle bundle = new Bundle();
         bundle.putString("cid", "");
         circleHotListFragment.setArguments(bundle);
         return circleHotListFragment;
     }
 
     @Override
     protected CircleTopicListPresenter createPresenter() {
         return new CircleTopicListPresenter(this);
     }
 
     @Override
     public View getStateViewRoot() {
         return fl_content;
     }
 
     @Override
     protected void initView(View view) {
         // page starts at 1, so the first request asks for page "1".
         request.setPage(page + "");
         request.setVersion("2.0");
         request.setCid(getArguments().getString("cid", ""));
         // The uid is added only for a logged-in user; otherwise the request goes out without one.
         if (AppInfo.getInstance().isLogin()) {
             request.setUid(AppInfo.getInstance().getUserInfo().getUid());
         }
         mRefreshLayout.setDelegate(this);
         LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
         layoutManager.setOrientation(RecyclerView.VERTICAL);
         mRvNews.setLayoutManager(layoutManager);
         BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
         holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
         holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
         holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
         holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
         adapter = new NewCircleTopicListAdapter(list, getActivity());
         mRvNews.setAdapter(adapter);
         adapter.setEnableLoadMore(true);
         // Load-more is driven by the adapter's footer, which calls onLoadMoreRequested when the
         // list is scrolled to its end.
         adapter.setOnLoadMoreListener(this, mRvNews);
         adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // Logs an analytics event, then opens the topic detail with the tapped topic's
                 // id; position indexes the field list.
                 MobclickAgent.onEvent(getContext(),"click_circle_topic_detail");
                 ActionInfo actionInfo = new ActionInfo();
                 actionInfo.setContentid(list.get(position).getId());
                 actionInfo.setActiontype(ActionInfo.话题详情);
                 JumpFragmentUtil.instance.startActivity(getActivity(), actionInfo);
             }
         });
         mRefreshLayout.setRefreshViewHolder(holder);
         mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
 
     }
 
     @Override
     protected void loadData() {
         // Loading is shown first; onGetListSuccess switches to content and onError may switch to
         // retry.
         mStateView.showLoading();
         mPresenter.getList(request);
     }
 
     @Override
     protected int getContentResId() {
         return R.layout.fragment_recycleview;
     }
 
     @Override
     public void onGetListSuccess(List<TopicInfo> list, String msg) {
         mRefreshLayout.endRefreshing();
         mStateView.showContent();
         if (page == 1) {
             this.list.clear();
         } else {
             adapter.loadMoreComplete();
         }
         this.list.addAll(list);
         if (list.size() == 0) {
             adapter.loadMoreEnd();
         } else {
             adapter.setEnableLoadMore(true);
         }
         adapter.notifyDataSetChanged();
     }
 
     @Override
     public void onError() {
         // Retry replaces the list only when nothing is shown yet; items already loaded stay
         // visible after a later failure.
         if (list.size() == 0) {
             mStateView.showRetry();
         }
         // page above 1 means a load-more failed. Example: page 3 fails, page drops to 2, and the
         // next load-more asks for 3 again.
         if (page > 1) {
             page--;
             request.setPage(page + "");
             adapter.loadMoreFail();
         }
         // Ends the pull-down indicator only if a refresh is running, so a load-more failure
         // leaves the header alone.
         if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
             mRefreshLayout.endRefreshing();
         }
 
     }
 
 
     @Override
     public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
         return false;
     }
 
     @Override
     public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
         // Resetting to 1 makes the success handler clear the list instead of appending.
         page = 1;
         request.setPage(page + "");
         if (mPresenter != null) {
             mPresenter.getList(request);
         }
 
     }
 
     @Override
     public void onLoadMoreRequested() {
         // Raised before the call; onError lowers it again if the call fails.
         page++;
         request.setPage(page + "");
         mPresenter.getList(request);
     }
 
     @Override
     public void onClick(View v) {
 
     }
 
 }
