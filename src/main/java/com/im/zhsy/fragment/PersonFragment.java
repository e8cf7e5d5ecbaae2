/*
 * Shows a paged, pull-to-refresh list of users fetched through UserListPresenter, filtered by the
 * uid, fuid and type strings passed in the fragment arguments. initView copies those arguments
 * into one shared BaseRequest and wires the refresh layout and adapter, and loadData sends the
 * first fetch. A pull-to-refresh resets the page to 1 and an adapter load-more raises it by one.
 * Both paths reuse the same request, and the presenter answers through onSuccess or onError. Those
 * callbacks read the current page to decide whether to replace or append rows, or to roll the page
 * back.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewPersonListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.UserListPresenter;
import com.im.zhsy.presenter.view.UserListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends NewBaseFragment<UserListPresenter> implements UserListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;


    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    NewPersonListAdapter adapter;
    /**
     * Shared by every fetch; only its page string changes after initView, so the filters stay
     * fixed for the fragment's life.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Mirrors the request's page string and must be kept in step with it wherever it changes.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    List<UserInfo> list = new ArrayList<>();
    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }
    /**
     * The three strings are read back in initView; a missing uid or fuid becomes "" and a missing
     * type becomes "0".
     */
    public static PersonFragment getInstance(String uid,String fuid,String type){
        PersonFragment fragment = new PersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        bundle.putString("fuid",fuid);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Override
    protected void initView(View view) {
        // page starts at 1, so the first request asks for page "1".
        request.setPage(""+page);
        request.setVersion("2.0");
        request.setUid(getArguments().getString("uid",""));
        request.setFuid(getArguments().getString("fuid",""));
        request.setType(getArguments().getString("type","0"));
        request.setAlbum_status("3");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(llm);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewPersonListAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more is driven by the adapter reaching the end of the list, which calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    // position indexes straight into list because that list is the adapter's data.
                    actionInfo.setContentid(list.get(position).getUid());
                    actionInfo.setActiontype(ActionInfo.相亲交友用户详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                } else {
                    // Users who are not logged in are sent to login instead of the detail screen.
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        mRefreshLayout.setRefreshViewHolder(holder);
        // onBGARefreshLayoutBeginLoadingMore returns false, so paging is left to the adapter's
        // load-more rather than the refresh layout.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        adapter.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public void onSuccess(List<UserInfo> list_,String message) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 means a first load or a refresh, so old rows are dropped; any other page is a
        // load-more reply whose footer must be finished.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(list_);
        // An empty page stops further load-more requests; for example, if page 3 returns 0 items,
        // the list stays as it was and the footer shows its end state.
        if (list_.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry view appears only when nothing is on screen, so a failed refresh keeps the
        // rows already shown.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Undoes the increment from onLoadMoreRequested; for example, a failed page 3 sets page
        // back to 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page = page - 1;
            request.setPage("" + page);
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting to 1 makes onSuccess clear the list before adding the fresh rows.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null) mPresenter.getList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the fetch, and onError lowers it again if the fetch fails.
        page = page + 1;
        request.setPage("" + page);
        mPresenter.getList(request);
    }

    @Override
    public void onClick(View v) {

    }
}
