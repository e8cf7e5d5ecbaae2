/*
 * Lists the current user's job posts, with pull-to-refresh and paged loading, and lets the user
 * take posts offline or bring them online. One shared request holds the user id, the version and
 * the page. Refresh, event-triggered reloads and status changes reset the page to 1, and load-more
 * increments it. Every list result comes back through onSuccess, which replaces the list on page 1
 * and appends otherwise. The fragment is registered with EventBus from onCreate to onDestroy so it
 * can react to add, refresh and status events posted elsewhere.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostJobListMineAdapter;
import com.im.zhsy.event.PostJobRefreshEvent;
import com.im.zhsy.event.PostJobStatusEvent;
import com.im.zhsy.event.PostMineAddEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.presenter.PostListPresenter;
import com.im.zhsy.presenter.view.PostListView;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostJobMineListFragment extends NewBaseFragment<PostListPresenter> implements PostListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    PostJobListMineAdapter adapter;
    /**
     * Reused for every list call; after initView, only its page field changes.
     */
    BaseRequest request = new BaseRequest();

    /**
     * Page of the last list request, counting from 1, kept in step with the page string in
     * request.
     */
    private int page = 1;

    /**
     * Handed to the adapter as its data, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<PostInfo> list = new ArrayList<>();

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        request.setPage(page + "");
        request.setVersion("2.0");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new PostJobListMineAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The adapter's footer drives load-more through onLoadMoreRequested, not the refresh
        // layout.
        adapter.setOnLoadMoreListener(PostJobMineListFragment.this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Rows map one-to-one to list, so the position indexes straight into it to get the
                // post id for the detail screen.
                bundle.putString("id", list.get(position).getId());
                SharedFragmentActivity.startFragmentActivity(getContext(), PostJobMineDetailFragment.class, bundle);
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The uid comes from the app's current user info, so this screen expects that info to be
        // present when its view is built.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
    }

    @Override
    protected void loadData() {
        // The loading state covers the content until onSuccess or onError replaces it.
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onAddSuccess(ApiBaseInfo result, String msg) {

    }

    @Override
    public void onSuccess(ApiPostListInfo result, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the list, and later pages end the footer's loading state and then
        // append. For example, after a refresh that returns 10 rows, a page-2 result of 10 rows
        // gives 20 rows.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(result.getData());
        // An empty page tells the footer there is nothing more to load. A non-empty page turns
        // load-more back on.
        if (result.getData().size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo result, String msg) {
        // After a status change, the whole list reloads from page 1 so the changed row shows its
        // new status.
        page = 1;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo result, String msg) {

    }

    @Override
    public void onTalentSuccess(List<PostTalentInfo> result, String msg) {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo result, String msg) {

    }

    @Override
    public void onError() {
        // The retry view appears only when nothing has loaded; if rows are already shown, an error
        // keeps them on screen.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed load-more steps the page back and ends the adapter's loading footer.
        if (page > 1 && adapter.isLoading()) {
            // Stepping back makes the next load-more ask again for the page that failed. For
            // example, a failure on page 3 leaves page at 2, so the retry increments it back to 3.
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        // Ends a failed pull-to-refresh so the header does not stay in its refreshing state.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_add})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_add) {
            // Opens PostAddFragment with no arguments, unlike the detail screen, which passes an
            // id.
            SharedFragmentActivity.startFragmentActivity(getContext(), PostAddFragment.class, null);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to run load-more itself; the adapter
        // handles it through onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onError steps it back if the request fails.
        page++;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits the event handlers below to that
        // span of the fragment's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_job_mine;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostJobRefreshEvent event) {
        if (AppInfo.getInstance().isLogin()) {
            // Uses a new request holding only the event's id, so the shared list request and its
            // page stay untouched.
            BaseRequest request = new BaseRequest();
            request.setId(event.getId());
            mPresenter.refreshJob(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostMineAddEvent event) {
        if (AppInfo.getInstance().isLogin()) {
            // When a post is added elsewhere, the list reloads from page 1, but only if the user
            // is logged in.
            page = 1;
            request.setPage(page + "");
            mPresenter.getList(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostJobStatusEvent event) {
        if (AppInfo.getInstance().isLogin()) {
            // Same confirm flow as the detail screen, but driven by an event. Status 1 asks to go
            // offline and sends "2", and status 2 asks to go online and sends "1"; other values do
            // nothing. On success, onUpdateStatusSuccess reloads the list.
            if (event.getStatus() == 1) {
                ShowDialog.instance.showNormalDialog(getContext(), event.getJobname(), "确定下线该职位吗？", "取消", "确定", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object AlertDialogs) {
                        BaseRequest request = new BaseRequest();
                        request.setStatus("2");
                        request.setId(event.getId());
                        mPresenter.postUpdateStatus(request);
                    }

                    @Override
                    public void onCancleClick(Object AlertDialogs) {

                    }
                });
            } else if (event.getStatus() == 2) {
                ShowDialog.instance.showNormalDialog(getContext(), event.getJobname(), "确定上线该职位吗？", "取消", "确定", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object AlertDialogs) {
                        BaseRequest request = new BaseRequest();
                        request.setStatus("1");
                        request.setId(event.getId());
                        mPresenter.postUpdateStatus(request);
                    }

                    @Override
                    public void onCancleClick(Object AlertDialogs) {

                    }
                });
            }
        }
    }
}
