/*
 * Paged talent list whose "type" argument picks the presenter call and the request filters. A
 * single BaseRequest is mutated across calls: uid, job_id and keyword are set once in initView,
 * and the page is rewritten before each fetch. Pull-to-refresh resets to page 1, and adapter
 * load-more advances the page. onTalentSuccess replaces or appends rows, while onError rolls the
 * page back. The fragment also reacts to PostAddEvent and SexEvent, but only while visible, to
 * offer a full-time/part-time choice and open the post-add screen.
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
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostTalentListAdapter;
import com.im.zhsy.event.PostAddEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.presenter.PostListPresenter;
import com.im.zhsy.presenter.view.PostListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人才列表
 */

public class PostTalentListFragment extends NewBaseFragment<PostListPresenter> implements PostListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * Backing list shared by reference with the adapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<PostTalentInfo> list = new ArrayList<>();
    PostTalentListAdapter adapter;
    /**
     * 1-based page number. Load-more increments it before the request, and onError decrements it
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Reused for every fetch. Only the page string changes after initView.
     */
    BaseRequest request = new BaseRequest();
    /**
     * List modes read from the "type" argument. Only TALENT_MINE calls a different presenter
     * method.
     */
    public static int TALENT_ALL = 1;
    public static int TALENT_MINE = 2;
    public static int TALENT_ONE = 3;
    public static int TALENT_NEW = 4;
    public static int TALENT_SEARCH = 5;

    public static PostTalentListFragment getInstance(int type) {
        PostTalentListFragment fragment = new PostTalentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Variant that also stores a job id. initView reads it only for TALENT_ONE.
     */
    public static PostTalentListFragment getInstance(int type, String id) {
        PostTalentListFragment fragment = new PostTalentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("job_id", id);
        fragment.setArguments(bundle);
        return fragment;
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
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
    }

    @Override
    protected void initView(View view) {

        // The page is sent as a string, for example "1" on first load.
        request.setPage("" + page);
        request.setVersion("2.0");
        // The uid is attached only when logged in, so logged-out requests carry no user.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        if (getArguments().getInt("type") == TALENT_ONE) {
            request.setJob_id(getArguments().getString("job_id"));
        }
        if (getArguments().getInt("type") == TALENT_SEARCH) {
            request.setKeyword(getArguments().getString("keyword"));
        }
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder moocRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        moocRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        moocRefreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        moocRefreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        moocRefreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new PostTalentListAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        // Paging is driven by the adapter's load-more listener. The refresh layout's own load-more
        // callback returns false.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppInfo.getInstance().isLogin()) {
                    // Tapping your own entry opens the edit screen with the post id and uid.
                    // Tapping anyone else's opens the talent detail, keyed by that user's uid.
                    if (AppInfo.getInstance().getUserInfo().getUid().equals(list.get(position).getUser().getUid())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        bundle.putString("uid", list.get(position).getUser().getUid());
                        SharedFragmentActivity.startFragmentActivity(getContext(), PostTalentUpdateFragment.class, bundle);
                        return;
                    } else {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setActiontype(ActionInfo.人才详情);
                        actionInfo.setContentid(list.get(position).getUser().getUid());
                        JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                    }
                } else {
                    // Logged-out users are sent to login instead of any detail screen.
                    LoginUtil.instance.login(getContext());
                    return;
                }

            }
        });
        mRefreshLayout.setRefreshViewHolder(moocRefreshViewHolder);
        // Passes the list's scroll view to the refresh layout.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    protected void loadData() {
        // The loading state is replaced by content in onTalentSuccess, or by retry in onError when
        // nothing is listed. A type outside 1–5 makes no request.
        mStateView.showLoading();
        if (getArguments().getInt("type") == TALENT_ALL) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_MINE) {
            mPresenter.getTalentRecordList(request);
        } else if (getArguments().getInt("type") == TALENT_ONE) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_NEW) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_SEARCH) {
            mPresenter.getTalentList(request);
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo bean, String msg) {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo bean, String msg) {

    }

    @Override
    public void onSuccess(ApiPostListInfo bean, String msg) {

    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo bean, String msg) {

    }

    @Override
    public void onTalentSuccess(List<PostTalentInfo> list, String msg) {
        // Ends any pull-to-refresh spinner, because this callback answers both refreshes and first
        // loads.
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the rows. Later pages append and first close the adapter's load-more
        // spinner.
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        // A page with fewer than 10 rows is taken as the last. For example, page 2 returning 7
        // rows appends them and stops load-more. A full page of exactly 10 allows one more
        // request, which may return 0 rows and then stop.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSuccess(ApiBaseInfo bean, String msg) {

    }

    @Override
    public void onError() {
        // The retry view appears only when no rows are shown. On a failed later page the existing
        // rows stay visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Rolling back keeps the next load-more on the same page. For example, if page 3 fails,
        // page returns to 2 and the next attempt asks for 3 again.
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }
        // The spinner is ended only if a refresh is running, so a failed load-more does not touch
        // it.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, and onTalentSuccess then clears the old rows.
        page = 1;
        request.setPage("" + page);
        if (getArguments().getInt("type") == TALENT_ALL) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_MINE) {
            mPresenter.getTalentRecordList(request);
        } else if (getArguments().getInt("type") == TALENT_ONE) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_NEW) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_SEARCH) {
            mPresenter.getTalentList(request);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. A failure undoes it in onError.
        page = page + 1;
        request.setPage("" + page);
        if (getArguments().getInt("type") == TALENT_ALL) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_MINE) {
            mPresenter.getTalentRecordList(request);
        } else if (getArguments().getInt("type") == TALENT_ONE) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_NEW) {
            mPresenter.getTalentList(request);
        } else if (getArguments().getInt("type") == TALENT_SEARCH) {
            mPresenter.getTalentList(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime. Several list instances can be registered
        // at once, one per tab.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostAddEvent event) {
        // Every registered instance receives the event, so only the tab the user can see reacts.
        // This prevents several dialogs opening for one event.
        if (!getUserVisibleHint()) {
            return;
        }
        String[] menu = new String[]{"全职", "兼职"};
        // The dialog's answer comes back as a SexEvent tagged 发布_选择, which the handler below
        // consumes.
        SelectNormalDialog dialog = new SelectNormalDialog(getContext(), SexEvent.发布_选择, menu, R.style.dialog_center);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        if (!getUserVisibleHint()) {
            return;
        }
        if (event.getType() == SexEvent.发布_选择) {
            Bundle bundle = new Bundle();
            // "全职" maps to type 0 and any other choice to 1 for PostAddFragment.
            bundle.putInt("type", event.getData().equals("全职") ? 0 : 1);
            SharedFragmentActivity.startFragmentActivity(getContext(), PostAddFragment.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
