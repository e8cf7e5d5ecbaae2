/*
 * Pages a news list into a RecyclerView. loadData builds the request and the adapter in initData,
 * shows a loading state and asks NewsListPresenter for page 1; results come back through the
 * NewsListView callbacks. The list field is shared with NewHomeNewsAdapter, so the callbacks edit
 * it and then notify the adapter. page is state shared by three methods: onLoadMoreRequested
 * advances it, onError steps it back when a later page fails, and onGetNewsListSuccess replaces
 * rows on page 1 and appends them otherwise.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.NewsListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DynamicNewsFragment extends NewBaseFragment<NewsListPresenter> implements NewsListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewHomeNewsAdapter adapter;
    /**
     * One request object is reused for every page; only its page, and its uid when one is given,
     * are ever set.
     */
    BaseRequest request = new BaseRequest();
    private int page = 1;
    List<NewsContent> list = new ArrayList<>();

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    public static DynamicNewsFragment getInstance() {
        DynamicNewsFragment dynamicNewsFragment = new DynamicNewsFragment();
        // An empty Bundle is attached so that getArguments() is never null, both for the uid
        // overload's putString and for the lookup in initData.
        Bundle bundle = new Bundle();
        dynamicNewsFragment.setArguments(bundle);
        return dynamicNewsFragment;
    }

    /** Lists only the news of the user with this uid (read back in initData). */
    public static DynamicNewsFragment getInstance(String uid) {
        DynamicNewsFragment dynamicNewsFragment = getInstance();
        dynamicNewsFragment.getArguments().putString("uid", uid);
        return dynamicNewsFragment;
    }

    @Override
    protected void loadData() {
        initData();
        mStateView.showLoading();
        mPresenter.getDynamicNewsList(request);

    }

    public void initData() {
        request.setPage(page + "");
        // A missing or empty uid leaves the request's uid unset.
        if (!StringUtils.isEmpty(getArguments().getString("uid"))) {
            request.setUid(getArguments().getString("uid"));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        // The adapter wraps this same list instance, which is why the callbacks mutate the field
        // rather than handing the adapter a new list.
        adapter = new NewHomeNewsAdapter(list, getActivity(), "");
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setEmptyView(R.layout.layout_empty_view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> list, String body) {
        try {
            mStateView.showContent();
            // On page 1 the old rows are cleared first, so a reload replaces the content; later
            // pages close the pending load-more spinner and append.
            if (page == 1) {
                this.list.clear();
            } else {
                adapter.loadMoreComplete();
            }
            this.list.addAll(list);
            // The parameter shadows the field, so this checks the fetched batch and not the
            // accumulated rows. An empty page marks the end of paging even when earlier pages
            // filled the list.
            if (list.size() == 0) {
                adapter.loadMoreEnd();
            } else
                adapter.setEnableLoadMore(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
            Log.e("openseterror", "onGetNewsListSuccess", e);
        }

    }

    @Override
    public void onError() {
        // The retry view appears only when nothing has been shown yet.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Example: a failed load of page 3 sets page back to 2, so the next onLoadMoreRequested
        // asks for page 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request so that the presenter gets the next number; for
        // example 1 becomes 2 and "2" is sent.
        page++;
        request.setPage(page + "");
        mPresenter.getDynamicNewsList(request);
    }
}
