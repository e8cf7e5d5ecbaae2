/*
 * Shows a paged, pull-to-refresh list of users who viewed, liked or commented, chosen by the
 * "type" argument. That argument sets the title, is sent as the request's module and so picks the
 * records returned, while each record's own module decides where a tap leads. Paging follows the
 * usual cycle: a refresh resets page to 1, a load-more raises it, a failure rolls it back, and a
 * page-1 result replaces the list while later pages are appended.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleUserLookListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.presenter.CircleUserLookListPresenter;
import com.im.zhsy.presenter.view.CircleUserLookListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
谁看过我，谁赞过我，谁评论我
 */
 public class NewCircleUserLookListFragment extends NewBaseFragment<CircleUserLookListPresenter> implements CircleUserLookListView,
         BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
     @BindView(R.id.tv_title)
     TextView tv_title;
     @BindView(R.id.fl_content)
     FrameLayout fl_content;
     @BindView(R.id.refresh_layout)
     BGARefreshLayout mRefreshLayout;
     @BindView(R.id.rv_news)
     PowerfulRecyclerView mRvNews;
     NewCircleUserLookListAdapter adapter;
     /**
      * One request object is reused for every call; after initView only its page value changes.
      */
     BaseRequest request = new BaseRequest();
     /**
      * One-based number of the page last asked for; it is copied into the request as a string
      * before each call.
      */
     private int page = 1;
     List<CircleUserLookInfo> list = new ArrayList<>();
 
 
     @Override
     protected CircleUserLookListPresenter createPresenter() {
         return new CircleUserLookListPresenter(this);
     }
 
     @Override
     public View getStateViewRoot() {
         return fl_content;
     }
 
     @Override
     protected void initView(View view) {
         // The "type" argument must be set. Only the three values checked here set a title; any
         // other value leaves the layout's own title.
         if (getArguments().getString("type").equals("dynamicview")) {
             tv_title.setText("谁看过我");
         } else if (getArguments().getString("type").equals("dynamicpraise")) {
             tv_title.setText("谁赞过我");
         } else if (getArguments().getString("type").equals("dynamicreply")) {
             tv_title.setText("谁评论我");
         }
 
         request.setPage(page + "");
         request.setVersion("2.0");
         if (AppInfo.getInstance().isLogin()) {
             request.setUid(AppInfo.getInstance().getUserInfo().getUid());
         }
         // The module sent is the same type string, so the server returns records of the matching
         // kind.
         request.setModule(getArguments().getString("type"));
         mRefreshLayout.setDelegate(this);
         LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
         layoutManager.setOrientation(RecyclerView.VERTICAL);
         mRvNews.setLayoutManager(layoutManager);
         BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
         holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
         holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
         holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
         holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
         adapter = new NewCircleUserLookListAdapter(list, getContext());
         mRvNews.setAdapter(adapter);
         adapter.setEnableLoadMore(true);
         adapter.setOnLoadMoreListener(this, mRvNews);
         adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // View records open the viewer's personal detail by uid with type "0". Praise and
                 // reply records both open the dynamic detail by contentid. Records with any other
                 // module do nothing.
                 if (list.get(position).getModule().equals("dynamicview")) {
                     ActionInfo actionInfo = new ActionInfo();
                     actionInfo.setContentid(list.get(position).getUid());
                     actionInfo.setActiontype(ActionInfo.个人详情);
                     actionInfo.setType("0");
                     JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
 
                 }else if(list.get(position).getModule().equals("dynamicpraise")){
                     ActionInfo actionInfo = new ActionInfo();
                     actionInfo.setContentid(list.get(position).getContentid());
                     actionInfo.setActiontype(ActionInfo.动态详情);
                     JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                 }else if(list.get(position).getModule().equals("dynamicreply")){
                     ActionInfo actionInfo = new ActionInfo();
                     actionInfo.setContentid(list.get(position).getContentid());
                     actionInfo.setActiontype(ActionInfo.动态详情);
                     JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                 }
 
             }
         });
         mRefreshLayout.setRefreshViewHolder(holder);
         mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
 
     }
 
     @Override
     protected void loadData() {
         // Loading is shown first; onSuccess switches to content and onError may switch to retry.
         mStateView.showLoading();
         mPresenter.getList(request);
     }
 
     @Override
     protected int getContentResId() {
         // This layout adds the tv_title bar above the list.
         return R.layout.fragment_recycleview_live_new;
     }
 
     @Override
     public void onSuccess(List<CircleUserLookInfo> list, String msg) {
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
         // Retry is shown only when nothing is on screen; items already loaded stay after a later
         // failure.
         if (list.size() == 0) {
             mStateView.showRetry();
         }
         // A failed load-more steps page back so the same page is asked for again.
         if (page > 1) {
             page--;
             request.setPage(page + "");
             adapter.loadMoreFail();
         }
         // Ends the pull-down indicator only if a refresh is running.
         if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
             mRefreshLayout.endRefreshing();
         }
 
     }
 
     /**
      * The title acts as a back control and closes the host activity; the binding class wires this
      * click.
      */
     @OnClick({R.id.tv_title})
     @Override
     public void onClick(View v) {
         if (v.getId() == R.id.tv_title) {
             getActivity().finish();
         }
     }
 
     @Override
     public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
         return false;
     }
 
     @Override
     public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
         // Resetting to 1 makes onSuccess clear the list before adding the new page.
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
 
 }
