/*
 * Shows the full list of local communities from a single request, with pull-to-refresh but no
 * paging. The shared BaseRequest is set up once in initView and reused by loadData,
 * pull-to-refresh and login changes, and each success replaces the whole list. A UserEvent
 * received on the main thread updates or clears the uid on that request and starts a refresh, so
 * the list reloads for the new user state. Tapping an item logs an analytics event and opens its
 * detail through JumpFragmentUtil.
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
import com.im.zhsy.adapter.CircleLocalCommunityListAdapter;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.LocalCommunityListPresenter;
import com.im.zhsy.presenter.view.LocalCommunityListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLocalCommunityListFragment extends NewBaseFragment<LocalCommunityListPresenter> implements LocalCommunityListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Reused for every load; after initView only its uid changes, through onEventMainThread.
     */
    BaseRequest request=new BaseRequest();
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    CircleLocalCommunityListAdapter adapter;

    List<LocalCommunityInfo> list=new ArrayList<>();

    @Override
    protected LocalCommunityListPresenter createPresenter() {
        return new LocalCommunityListPresenter(this);
    }

    public static NewLocalCommunityListFragment getInstance(){
        return new NewLocalCommunityListFragment();
    }
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected void initView(View view) {
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setAll("1");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new CircleLocalCommunityListAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        // Load-more stays off because no page is ever set and each success replaces the list.
        adapter.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(getContext(),"click_circle_topic_detail");
                ActionInfo actionInfo=new ActionInfo();
                // The action carries the item's id and type with the 圈子详情 action type and is
                // passed to JumpFragmentUtil to start the matching screen.
                actionInfo.setContentid(list.get(position).getId());
                actionInfo.setActiontype(ActionInfo.圈子详情);
                actionInfo.setType(list.get(position).getType());
                JumpFragmentUtil.instance.startActivity(getActivity(),actionInfo);
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(List<LocalCommunityInfo> list, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // The whole list is replaced by the parameter list, which shadows the field; an empty
        // result leaves an empty list while still showing the content state.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry view appears only when nothing is shown, so old items stay visible after a
        // failed refresh.
        if(this.list.size()==0) {
            mStateView.showRetry();
        }
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the refresh layout starts no load-more here.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Re-sends the same request, so a refresh simply reloads everything.
        if(mPresenter !=null)
            mPresenter.getList(request);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy limits UserEvent delivery to the
        // fragment's lifetime, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent user){
        // Logging out clears the uid to an empty string, so the next request goes without a user.
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }else{
            request.setUid("");
        }
        // beginRefreshing triggers onBGARefreshLayoutBeginRefreshing, which sends the updated
        // request.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Required by LocalCommunityListView; topic results are not used here.
     */
    @Override
    public void onTopicListSuccess(List<TopicInfo> list, String msg) {

    }
}
