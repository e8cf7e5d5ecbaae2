/*
 * Lists ActivityLogInfo entries for one "contentid", fetched page by page through
 * RedEnvelopesPresenter.getActivityNewsRedDetailInfo. loadData fills the shared request with the
 * page, the uid when logged in, and the contentid. Pull-to-refresh resets the page to 1 and
 * scrolling near the end advances it, both reusing that request. onSuccess ends the refresh
 * indicator and replaces the list on page 1 or appends to it otherwise. The fragment stays
 * registered with EventBus from onCreate to onDestroy, so a MoneyUpdate event reloads from page 1.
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
import com.im.zhsy.adapter.ActivityRedListAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityRedDetailListFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView, BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    ActivityRedListAdapter adapter;
    BaseRequest request = new BaseRequest();
    /**
     * Page numbers start at 1; shared by the first load, refresh, load-more and the MoneyUpdate
     * handler.
     */
    private int page = 1;

    List<ActivityLogInfo> list = new ArrayList<>();


    /**
     * contentID is stored in the arguments under "contentid", where loadData reads it; unlike a
     * plain field, arguments survive the fragment being recreated.
     */
    public static ActivityRedDetailListFragment getInstance(String contentID) {

        ActivityRedDetailListFragment fragment = new ActivityRedDetailListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("contentid", contentID);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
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

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        // Pull-to-refresh gestures are reported to this fragment's
        // onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.setDelegate(ActivityRedDetailListFragment.this);
        // The refresh header uses the app background colour and takes its pull, release and
        // refreshing texts from resources.
        BGANormalRefreshViewHolder refreshViewHolder2 = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder2.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder2.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder2.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder2.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder2);
        adapter = new ActivityRedListAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Passing mRvNews lets the adapter watch that list's scrolling and call
        // onLoadMoreRequested near its end.
        adapter.setOnLoadMoreListener(this, mRvNews);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request, and the request is sent only when a presenter
        // exists.
        page += 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getActivityNewsRedDetailInfo(request);
        }


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSuccess(ApiActivityInfo data, String info) {
        mStateView.showContent();
        // Ends the pull-to-refresh indicator for every response, load-more replies included.
        mRefreshLayout.endRefreshing();
        if (data.getCode() == 200) {
            // Page 1, as after a refresh, replaces the list; page 3 appends to what pages 1 and 2
            // loaded.
            if (page == 1) {
                list.clear();
            }

            list.addAll(data.getData().getActlog());
            // An empty page ends load-more; otherwise the pending load-more completes and further
            // pages may be requested.
            if (data.getData().getActlog().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();

        }

    }


    @Override
    protected void loadData() {
        mStateView.showLoading();
        // Sends whatever page is current; pull-to-refresh and MoneyUpdate reset it to 1.
        request.setPage(page + "");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // contentid comes from the arguments that getInstance set.
        request.setContentid(getArguments().getString("contentid"));
        mPresenter.getActivityNewsRedDetailInfo(request);

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Back to the first page, so the response replaces the list; uid and contentid stay as the
        // last loadData set them.
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getActivityNewsRedDetailInfo(request);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the refresh layout not to start its own loading; further pages
        // come from the adapter's load-more.
        return false;
    }

    @Override
    public void onGetSuccess(ActivityInfo data, String info) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so MoneyUpdate events arrive even while the fragment
        // is not visible.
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

    /**
     * Delivered on the main thread because loadData changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate userInfo) {
        // Reset before loadData so the reload sends page 1 and onSuccess replaces the list.
        page = 1;
        loadData();

    }


}
