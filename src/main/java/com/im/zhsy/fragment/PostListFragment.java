/*
 * Pull-to-refresh, paged list of posts whose filter and data source depend on the "type" argument,
 * one of the POST_* codes. initView fills a single reused BaseRequest with page 1, version "2.0"
 * and a type-specific filter (uid, job_id or a type string). loadData, pull-to-refresh and
 * load-more all send that request through PostListPresenter, choosing getList, getRecordList,
 * getRecommentPostList or getCollectList by type. onSuccess either replaces or appends to the list
 * the adapter shares, and onError rolls back a failed page. Each call must set the page field and
 * the request's page string together.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.presenter.PostListPresenter;
import com.im.zhsy.presenter.view.PostListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PostListFragment extends NewBaseFragment<PostListPresenter> implements PostListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Codes stored under "type" in the arguments. initView, loadData and both paging callbacks
     * compare against them; a value that matches none sets no filter and sends no request.
     */
    public static int POST_ALL = 1;
    public static int POST_MINE = 2;
    public static int POST_MINE_RECORD = 3;
    public static int POST_RECOMMENT = 4;
    public static int POST_JOB = 5;
    public static int POST_COLLECT=6;
    public static int POST_NEW=7;
    PostListAdapter adapter;
    /**
     * Created once and reused for every call. Filters set in initView stay for the fragment's
     * lifetime, and only the page changes afterwards.
     */
    BaseRequest request=new BaseRequest();
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it, and a failed load-more
     * decrements it.
     */
    private int page = 1;
    private String uid;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Only "type" is set here. The mine, record, recommend and collect types read "uid" from the
     * arguments, so the caller must add it, or the request's uid is null.
     */
    public static PostListFragment getInstance(int type) {
        PostListFragment fragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * For POST_JOB, initView copies this job_id into the request as its filter.
     */
    public static PostListFragment getInstance(int type,String job_id) {
        PostListFragment fragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("job_id",job_id);
        fragment.setArguments(bundle);
        return fragment;
    }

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
    public void onSuccess(ApiPostListInfo info, String message) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 means a first load or a refresh, so old rows are dropped. Any other page is a
        // load-more answer that must be marked complete before appending.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(info.getData());
        // Fewer than 10 items is taken as the last page. For example, 7 items on page 3 end
        // load-more, while exactly 10 keep it enabled and the next scroll asks for page 4.
        if (info.getData().size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddSuccess(ApiBaseInfo info, String message) {

    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo info, String message) {

    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo info, String message) {

    }

    @Override
    public void onTalentSuccess(List<PostTalentInfo> list, String message) {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo info, String message) {

    }


    @Override
    public void onError() {
        // The retry view appears only when nothing is on screen; otherwise the loaded rows stay
        // visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed load-more returns to the last loaded page so the next attempt retries it.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        // The pull-down animation is ended only if a refresh is running, so a failed load-more
        // leaves the header alone.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView(View view) {
        // The page is sent as a string, so every change to page is mirrored by setPage.
        request.setPage("" + page);
        request.setVersion("2.0");
        mRefreshLayout.setDelegate(this);
        mRvNews.setBackgroundResource(R.color.bgcolor);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        viewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text)); // 设置下拉刷新控件上的提示文字
        viewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text)); // 设置松开刷新控件上的提示文字
        viewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        // The adapter shares this list instance, which onSuccess mutates, and it also receives the
        // type.
        adapter = new PostListAdapter(list, getActivity(),getArguments().getInt("type"));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end of mRvNews calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(PostListFragment.this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The logged-in user's own posts open PostJobMineDetailFragment with the post id.
                // Anyone else's post, or any post when logged out, goes through JumpFragmentUtil
                // with the ActionInfo.职位详情 action and the post id.
                if (AppInfo.getInstance().isLogin()&&AppInfo.getInstance().getUserInfo().getUid().equals(list.get(position).getUser().getUid())){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",list.get(position).getId());
                    SharedFragmentActivity.startFragmentActivity(getContext(),PostJobMineDetailFragment.class,bundle);
                }else {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.职位详情);
                    actionInfo.setContentid(list.get(position).getId());
                    JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                }
            }
        });
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        // onBGARefreshLayoutBeginLoadingMore returns false, so paging comes from the adapter's
        // load-more listener and not from the refresh layout.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The mine, record, recommend and collect types filter by the "uid" argument. ALL sends
        // type "recomment", NEW sends type "new", and JOB filters by "job_id".
        if (getArguments().getInt("type") == POST_MINE) {
            uid = getArguments().getString("uid");
            request.setUid(uid);
        } else if (getArguments().getInt("type") == POST_ALL) {
            request.setType("recomment");
        } else if (getArguments().getInt("type") == POST_MINE_RECORD) {
            uid = getArguments().getString("uid");
            request.setUid(uid);
        } else if (getArguments().getInt("type") == POST_RECOMMENT) {
            uid = getArguments().getString("uid");
            request.setUid(uid);
        } else if (getArguments().getInt("type") == POST_JOB) {
            request.setJob_id(getArguments().getString("job_id"));
        } else if (getArguments().getInt("type") == POST_COLLECT) {
            uid = getArguments().getString("uid");
            request.setUid(uid);
        } else if (getArguments().getInt("type") == POST_NEW) {
            request.setType("new");
        }
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        // MINE, ALL, JOB and NEW all use getList and differ only by the filters set in initView.
        // RECORD, RECOMMENT and COLLECT have their own presenter calls. The refresh and load-more
        // callbacks repeat this mapping, so a new type needs initView and all three chains
        // changed.
        if (getArguments().getInt("type") == POST_MINE) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_ALL) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_MINE_RECORD) {
            mPresenter.getRecordList(request);
        } else if (getArguments().getInt("type") == POST_RECOMMENT) {
            mPresenter.getRecommentPostList(request);
        } else if (getArguments().getInt("type") == POST_JOB) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_COLLECT) {
            mPresenter.getCollectList(request);
        } else if (getArguments().getInt("type") == POST_NEW) {
            mPresenter.getList(request);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page is reset before the call so that onSuccess clears the list instead of appending
        // the first page again.
        page = 1;
        request.setPage(""+page);
        if (getArguments().getInt("type") == POST_MINE) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_ALL) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_MINE_RECORD) {
            mPresenter.getRecordList(request);
        } else if (getArguments().getInt("type") == POST_COLLECT) {
            mPresenter.getCollectList(request);
        } else if (getArguments().getInt("type") == POST_RECOMMENT) {
            mPresenter.getRecommentPostList(request);
        } else if (getArguments().getInt("type") == POST_JOB) {
            mPresenter.getList(request);
        }else if (getArguments().getInt("type") == POST_NEW) {
            mPresenter.getList(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request. If it fails, onError steps it back: a
        // failure on page 3 returns to 2, and the next load-more asks for 3 again.
        page++;
        request.setPage(""+page);
        if (getArguments().getInt("type") == POST_MINE) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_ALL) {

            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_MINE_RECORD) {
            mPresenter.getRecordList(request);
        } else if (getArguments().getInt("type") == POST_RECOMMENT) {
            mPresenter.getRecommentPostList(request);
        } else if (getArguments().getInt("type") == POST_JOB) {
            mPresenter.getList(request);
        } else if (getArguments().getInt("type") == POST_COLLECT) {
            mPresenter.getCollectList(request);
        } else if (getArguments().getInt("type") == POST_NEW) {
            mPresenter.getList(request);
        }
    }
}
