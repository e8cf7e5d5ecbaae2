/*
 * Shows a paged list of NewsContent from NewsListPresenter.getActivityNewsList and opens an item's
 * actions when it is tapped. loadData builds the adapter and sends the current page;
 * onLoadMoreRequested moves the page forward and asks again. onGetNewsListSuccess either replaces
 * the list on page 1 or appends to it on later pages, and onError rolls the page back. The page
 * field and the shared BaseRequest carry the paging state between these calls.
 */
package com.im.zhsy.fragment;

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
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActivityNewsFragment extends NewBaseFragment<NewsListPresenter> implements NewsListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    NewHomeNewsAdapter adapter;

    List<NewsContent> list = new ArrayList<>();
    BaseRequest request = new BaseRequest();
    /**
     * Page numbers start at 1; the value is copied into request as text before each request.
     */
    private int page = 1;


    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void loadData() {
        // Runs before the request so the adapter exists by the time the response reaches
        // onGetNewsListSuccess.
        initData();
        mStateView.showLoading();
        mPresenter.getActivityNewsList(request);
    }


    public void initData() {

        request.setPage(page + "");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);

        adapter = new NewHomeNewsAdapter(list, getActivity(), "");
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Passing mRvNews lets the adapter watch that list's scrolling and call
        // onLoadMoreRequested near its end.
        adapter.setOnLoadMoreListener(this, mRvNews);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows, so the tapped row's actions go
                // to the navigation helper.
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });
    }


    @Override
    public void onGetNewsListSuccess(List<NewsContent> newsContentList, String info) {
        try {
            mStateView.showContent();
            // Page 1 replaces the content; a later page first ends the pending load-more and then
            // appends.
            if (page == 1) {
                list.clear();

            } else {
                adapter.loadMoreComplete();
            }
            list.addAll(newsContentList);
            // An empty result, for example page 4 coming back with no items, tells the adapter
            // there is nothing more to load.
            if (newsContentList.size() == 0) {
                adapter.loadMoreEnd();

            } else {
                adapter.setEnableLoadMore(true);

            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // The adapter is still refreshed on failure so the view matches whatever was added to
            // list before the exception, which is then logged.
            adapter.notifyDataSetChanged();
            Log.e("openseterror", "onGetNewsListSuccess", e);
        }

    }


    @Override
    public void onError() {
        // A failed later page steps page back and marks the load-more as failed, so it can be retried.
        if (page > 1) {
            page -= 1;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        // The retry view appears only when nothing has been loaded, so a failed later page keeps
        // the existing rows on screen.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is sent. onError steps it back if the request fails.
        page += 1;
        request.setPage(page + "");

        mPresenter.getActivityNewsList(request);

    }

    @Override
    public void onClick(View view) {

    }
}
