/*
 * Shows a paged, pull-to-refresh list of second-hand houses beneath a header that carries a
 * banner, news and other data. initView builds the adapter with the SECOND layout, fills the
 * header's banner from cached ad data when any exists, and asks the header to load its own
 * content. loadData sends two requests through one presenter: the house list with type 2 using the
 * shared paged request, and a news list whose result onGetNewsListSuccess hands to the header. For
 * the house list, page 1 replaces the items, later pages append, and a failed page is rolled back
 * so it is fetched again.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHouseListAdapter;
import com.im.zhsy.item.HomeNewsHouseHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.HouseListPresenter;
import com.im.zhsy.presenter.view.HouseListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewHouseNewsListFragment extends NewBaseFragment<HouseListPresenter> implements HouseListView , BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Kept as a field because onGetNewsListSuccess fills it after the news request returns.
     */
    HomeNewsHouseHeadItem headItem;

    NewHouseListAdapter adapter;
    BaseRequest request = new BaseRequest();
    private int page = 1;
    List<HouseInfo> list = new ArrayList<>();
    private int pageTotal = 10;

    private AdAllInfo adAllInfo;

    @Override
    protected HouseListPresenter createPresenter() {
        return new HouseListPresenter(this);
    }




    @Override
    protected void initView(View view) {
        // Reads ad data cached under AdAllInfo's simple class name; null or an empty house list
        // just means no banner is set.
        adAllInfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
        request.setPage("" + page);
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));


        // Items always use the second-hand layout, matching the click handler, which opens
        // ActionInfo.二手房详情 with the item's getId.
        adapter = new NewHouseListAdapter(list, getActivity(), NewHouseListAdapter.SECOND);

        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(list.get(position).getId());
                actionInfo.setActiontype(ActionInfo.二手房详情);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        });
        mRefreshLayout.setRefreshViewHolder(holder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

        headItem = new HomeNewsHouseHeadItem(getContext());
        // Only the banner depends on the cached ads; the header's other data is requested
        // regardless.
        if(adAllInfo != null && adAllInfo.getHouse() != null && adAllInfo.getHouse().size() > 0){
            headItem.setBannerData(adAllInfo.getHouse());
        }
        headItem.getData("house");
        headItem.getCircleData("55");
        adapter.addHeaderView(headItem);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        // The house list is always requested with type 2 and the shared paged request.
        mPresenter.getList(2, request);

        // A separate local request carries the news category and version, so the shared paging
        // request never gets these fields. The category comes from the "id" argument, defaulting
        // to "1" when it is absent, and the same default is passed to the header with the result.
        BaseRequest request = new BaseRequest();
        request.setCid(getArguments().getString("id", "1"));
        request.setVersion("2.0");
        mPresenter.getNewsList(request);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onSuccess(List<HouseInfo> list, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the items, and a later page closes the load-more footer and appends to
        // them.
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }

        this.list.addAll(list);
        // Checks the incoming page, not the field: an empty page tells the adapter there is
        // nothing more to load.
        if(list.size() == 0){
            adapter.loadMoreEnd();
        }else{
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onGetNewsListSuccess(List<NewsContent> response, String msg) {
        headItem.setNews(response, getArguments().getString("id", "1"));
    }

    @Override
    public void onError() {
        if(list.size() == 0){
            mStateView.showRetry();
        }
        // Rolls back the failed page so the next load-more retries it: a failure on page 4 leaves
        // page at 3, and onLoadMoreRequested raises it back to 4.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down restarts the house list at page 1 but does not request the header's news
        // again.
        page = 1;

        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getList(2, request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null) {
            // Incremented before the fetch so page names the page last asked for, which onError
            // rolls back on failure.
            page++;
            request.setPage("" + page);
            mPresenter.getList(2, request);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }


}
