/*
 * Paged news list for one region code, with pull-to-refresh from BGARefreshLayout and load-more
 * from the adapter. initView copies the "code" and "isDetail" arguments into state, puts page and
 * code into the shared BaseRequest, and wires the list; loadData sends the first request. The page
 * field and the request's page string always move together: refresh resets them to 1, load-more
 * adds one, and a failed later page rolls back one. An EventBus subscription held from onCreate to
 * onDestroy updates the title when a CityLocalEvent arrives.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.event.CityLocalEvent;
import com.im.zhsy.item.VillageHeadItem;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.VillageNewsListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainVillageFragment extends NewBaseFragment<VillageNewsListPresenter> implements NewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Packs the region code and the detail flag into arguments; initView reads them back.
     */
    public static MainVillageFragment getInstance(String code,boolean isDetail){
        MainVillageFragment fragment=new MainVillageFragment();
        Bundle bundle=new Bundle();
        bundle.putString("code",code);
        bundle.putBoolean("isDetail",isDetail);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_village;
    }

    @Override
    protected VillageNewsListPresenter createPresenter() {
        return new VillageNewsListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        if (getArguments()!=null){
            // The code is replaced only by a non-empty "code" argument; otherwise the field's
            // default below is kept.
            if (!StringUtils.isEmpty(getArguments().getString("code",""))){
                code=getArguments().getString("code","");
            }
        }
        if (getArguments()!=null){
            // A missing flag counts as true; false makes initView add a VillageHeadItem header to
            // the list.
            isDetail=getArguments().getBoolean("isDetail",true);
        }
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_root);
        // Page and code are placed in the request before loadData, which sends this same request
        // unchanged.
        request.setPage("" + page);
        request.setCode(code);
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        // 设置刷新控件背景色
        viewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        // 设置下拉刷新提示文案
        viewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        // 设置释放时提示文案
        viewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        // 设置正在刷新时提示文案
        viewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        // The adapter is given this fragment's list; onGetNewsListSuccess changes that list and
        // then calls notifyDataSetChanged.
        adapter = new NewHomeNewsAdapter(list, getContext(), "");
        mRvNews.setAdapter(adapter);
        // 添加上拉加载更多
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this,mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without actions ignore the click; otherwise JumpFragmentUtil opens the
                // item's target.
                if (list.get(position).getActions()!=null) {
                    JumpFragmentUtil.instance.startActivity(getContext(),  list.get(position).getActions());
                }
            }
        });
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        if (!isDetail){
            adapter.addHeaderView(new VillageHeadItem(getContext()));
        }
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker; the title text itself changes only through
                // onEventMainThread.
                SharedFragmentActivity.startFragmentActivity(getContext(), LocalCitySelectFragment.class, null);
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.getNewsList(request);
    }

    @Override
    public void onClick(View view) {

    }

    NewHomeNewsAdapter adapter;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    ContentTextView tv_title;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    BaseRequest request = new BaseRequest();
    private int page = 1;
    List<NewsContent> list = new ArrayList<>();
    boolean isDetail=true;
    /**
     * Handles both refresh and load-more replies by looking at page: page 1 clears the list first,
     * later pages end the adapter's loading state. For example, a refresh returning 10 items
     * leaves exactly 10; a following page 2 returning none leaves those 10 and calls loadMoreEnd
     * to stop further load-more.
     */
    @Override
    public void onGetNewsListSuccess(List<NewsContent> data, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(data);
        if (data.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo data, String msg) {

    }

    @Override
    public void onError() {
        // The retry view appears only when nothing has been loaded, so a failed page 2 keeps the
        // items already shown.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Rolls back the page that failed, for example page 3 back to 2, so the next load-more
        // asks for page 3 again.
        if (page > 1) {
            page -= 1;
            request.setPage("" + page);
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, and that reply clears the list in
        // onGetNewsListSuccess.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null) {
            mPresenter.getNewsList(request);
        }
    }

    /**
     * Returning false declines the refresh layout's own load-more; paging comes from the adapter's
     * onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public View getStateViewRoot() {
        return rl_root;
    }

    /**
     * Default region code, used when no non-empty "code" argument is given.
     */
    String code="420302";
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError undoes it when the request fails.
        page += 1;
        request.setPage("" + page);
        mPresenter.getNewsList(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // that whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityLocalEvent locationEvent) {
        ApiLocalCityInfo.LocalCityInfo localCityInfo = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
        if (localCityInfo != null) {
            tv_title.setText(localCityInfo.getName());
        }
    }
}
