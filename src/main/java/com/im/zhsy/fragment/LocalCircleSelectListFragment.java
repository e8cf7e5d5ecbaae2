/*
 * Shows a pull-to-refresh list of local communities loaded by the presenter and lets the user
 * select one. On submit, the chosen item's id is written into the request passed in through the
 * fragment arguments, that request is posted over EventBus, and the activity closes. initView
 * reads the "data" argument and prepares the list query. loadData and pull-down refresh both send
 * that same query to getList, and onSuccess replaces the shared list and clears the selection.
 * Selection changes through either an item click or a LocalCircleSelectPosEvent, and both paths
 * keep select_pos on the one item whose selected flag is 1.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LocalCircleSelectListAdapter;
import com.im.zhsy.event.CircleSubmitEvent;
import com.im.zhsy.event.LocalCircleSelectPosEvent;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.LocalCommunityListPresenter;
import com.im.zhsy.presenter.view.LocalCommunityListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalCircleSelectListFragment extends NewBaseFragment<LocalCommunityListPresenter> implements LocalCommunityListView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    LocalCircleSelectListAdapter adapter;

    /**
     * Query for every list load; it is filled once in initView and reused unchanged by pull-down
     * refresh.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps holding the same reference.
     */
    List<LocalCommunityInfo> list = new ArrayList<>();
    /**
     * Request received through the "data" argument; only its cid is changed here before it is
     * posted on submit.
     */
    BaseRequest request_circle;
    /**
     * Index into list of the selected item, or -1 when none; it is reset to -1 whenever new data
     * arrives so it cannot point past a shorter list.
     */
    private int select_pos = -1;

    public LocalCircleSelectListFragment() {
    }

    public static LocalCircleSelectListFragment getInstance() {
        LocalCircleSelectListFragment nextFragment = new LocalCircleSelectListFragment();
        return nextFragment;
    }

    @Override
    protected LocalCommunityListPresenter createPresenter() {
        return new LocalCommunityListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_title;
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View rootView) {
        tv_submit.setVisibility(View.VISIBLE);
        // The arguments must carry a serializable BaseRequest under "data"; submit later calls
        // setCid on it, so a missing value fails there.
        request_circle = (BaseRequest) getArguments().getSerializable("data");
        if (AppInfo.getInstance().isLogin()) {
            // The uid is added only for a logged-in user, so anonymous users query without one.
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setAll("1");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new LocalCircleSelectListAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        // Paging is off and onBGARefreshLayoutBeginLoadingMore returns false, so only pull-down
        // refresh reloads data.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with item 2 selected and item 5 tapped, item 5 gets 1, item 2 gets 0
                // and select_pos becomes 5; tapping item 5 again keeps it selected because the old
                // and new index match.
                list.get(position).setSelected(1);
                if (select_pos >= 0 && select_pos != position) {
                    list.get(select_pos).setSelected(0);
                }
                select_pos = position;
                // A full refresh is used because up to two rows change at once.
                adapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    protected void loadData() {
        // The loading state stays until onSuccess or onError replaces it.
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onSuccess(List<LocalCommunityInfo> list, String total) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        this.list.clear();
        // Clearing the selection here means submit will prompt again until the user picks from the
        // new data.
        select_pos = -1;
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTopicListSuccess(List<TopicInfo> list, String total) {

    }

    @Override
    public void onError() {
        // The retry view appears only when nothing is shown, so a failed refresh leaves existing
        // rows visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // The first load comes from loadData without starting the refresh header, so endRefreshing
        // is called only if the header is actually refreshing.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_submit) {
            // Without a selection a toast asks the user to pick a circle and nothing is posted.
            if (select_pos < 0) {
                BaseTools.showToast("请选择一个圈子");
            } else {
                // The receiver of CircleSubmitEvent gets the same request object that came in
                // through the arguments, now carrying the chosen id.
                request_circle.setCid(list.get(select_pos).getId());
                EventBus.getDefault().post(new CircleSubmitEvent(request_circle));
                getActivity().finish();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.getList(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalCircleSelectPosEvent event) {
        // The event position is used directly as an index, so it must fall within the current
        // list; otherwise the same single-selection steps as the click handler apply.
        list.get(event.getPos()).setSelected(1);
        if (select_pos >= 0 && select_pos != event.getPos()) {
            list.get(select_pos).setSelected(0);
        }
        select_pos = event.getPos();
        adapter.notifyDataSetChanged();
    }
}
