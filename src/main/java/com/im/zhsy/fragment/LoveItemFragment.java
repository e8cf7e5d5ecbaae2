/*
 * Shows a paged, pull-to-refresh list of users filtered by the sex passed to getInstance, with a
 * LoveHeadItem header above the rows. initView builds the shared request and the list UI.
 * loadData, pull-down refresh and the adapter's load-more each send that one request to
 * LoveListPresenter, which answers through onGetListSuccess or onError. The page field and the
 * request's page string always change together: refresh resets them to 1, load-more raises them,
 * and a failed later page lowers them again. Tapping a row opens that user's detail.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LoveAdapter;
import com.im.zhsy.item.LoveHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.LoveListPresenter;
import com.im.zhsy.presenter.view.LoveListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LoveItemFragment extends NewBaseFragment<LoveListPresenter> implements LoveListView,BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * One request object is reused for every call; after initView only its page string changes.
     */
    BaseRequest request = new BaseRequest();
    LoveAdapter adapter;
    private int page = 1;
    /**
     * The fragment owns this list and hands it to LoveAdapter, so rows are changed here and then
     * announced with notifyDataSetChanged.
     */
    List<UserInfo> list = new ArrayList<>();
    LoveHeadItem item;
    /**
     * Stores sex in the fragment arguments, and initView copies it into the request.
     */
    public static LoveItemFragment getInstance(String sex) {
        LoveItemFragment fragment = new LoveItemFragment();
        Bundle args = new Bundle();
        args.putString("sex", sex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoveListPresenter createPresenter() {
        return new LoveListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        item = new LoveHeadItem(getContext());
        request.setPage(page+"");
        request.setVersion("2.0");
        request.setSex(getArguments().getString("sex"));
        mRefreshLayout.setDelegate(this);
        mRvNews.setBackgroundResource(R.color.bgcolor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);

        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new LoveAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        // Paging runs through the adapter: when it asks for more rows, onLoadMoreRequested fetches
        // the next page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo action = new ActionInfo();
                action.setActiontype(ActionInfo.相亲交友用户详情);
                // position indexes list, the same list the adapter displays, and that user's uid
                // becomes the contentid of the action.
                action.setContentid(list.get(position).getUid());
                JumpFragmentUtil.instance.startActivity(getContext(), action);
            }
        });

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        adapter.addHeaderView(item);
    }


    @Override
    protected void loadData() {
        mPresenter.getList(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page+"");
        mPresenter.getList(request);
    }

    /**
     * Returns false so the refresh layout does not run its own load-more; paging comes only from
     * the adapter.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage(page+"");
        mPresenter.getList(request);
    }

    @Override
    public void onGetListSuccess(List<UserInfo> beans, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces all rows. A later page appends to them and closes the adapter's pending
        // load-more.
        if (page == 1){
            list.clear();
        }else {
            adapter.loadMoreComplete();
        }
        list.addAll(beans);
        // A page with fewer than 10 entries counts as the last one. For example, page 3 returning
        // 7 users appends them and calls loadMoreEnd, while a page of 10 users keeps load-more on.
        if (beans.size() < 10){
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError() {
        mRefreshLayout.endRefreshing();
        // Rolling back a failed later page makes the next load-more ask for the same page again.
        // For example, a failed page 2 resets to 1, and the retry increments back to 2. A failed
        // page 1 only stops the refresh indicator.
        if (page > 1){
            page--;
            request.setPage(page+"");
            adapter.loadMoreFail();
        }
    }
}
