/*
 * Shows a vertical list of news items under a fixed search header, fetched once through a
 * presenter that reports back through the list-view callbacks. initView builds the list and
 * adapter around the shared list field, loadData asks the presenter for news, and
 * onGetNewsListSuccess appends the result to that same list and redraws. Tapping an item opens
 * that item's actions through the jump helper.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeSearchAdapter;
import com.im.zhsy.item.HomeSearchHeadItem;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.NewsRecommentListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewHomeSearchFragment extends NewBaseFragment<NewsRecommentListPresenter> implements NewsListView {
    /**
     * Backing list handed to the adapter by reference; it is changed in place, so the adapter sees
     * each change after notifyDataSetChanged.
     */
    List<NewsContent> list = new ArrayList<>();
    NewHomeSearchAdapter adapter;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @Override
    protected NewsRecommentListPresenter createPresenter() {
        return new NewsRecommentListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    public void onError() {
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewHomeSearchAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        // Load-more is off, so the list is filled only by the single presenter request.
        adapter.setEnableLoadMore(false);
        HomeSearchHeadItem homeHeadItem = new HomeSearchHeadItem(getContext());
        adapter.addHeaderView(homeHeadItem);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped item by position and forwards its actions to the jump helper
                // with this fragment's context.
                JumpFragmentUtil.instance.startActivity(getContext(),list.get(position).getActions());
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.getNewsList();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> newsList, String message) {
        // Appends without clearing, so each successful response adds to the items already shown.
        list.addAll(newsList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
