/*
 * Runs a paged news feed that can hold video rows, with pull-to-refresh from BGARefreshLayout and
 * load-more from the BaseQuickAdapter. loadData first shows the last saved record for this
 * fragment's id and then triggers a refresh; with no record it fetches directly. A page counter
 * kept in the shared request decides the next step: on page 1 a success replaces the list, later
 * pages append, and an error rolls the counter back. Rows scrolling off screen stop their video
 * unless it is fullscreen, and share events arriving over EventBus open a share dialog.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.event.HomeVedioShareEvent;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.NewsRecord;
import com.im.zhsy.presenter.NewsListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.jzvd.JZMediaManager;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.JzvdMgr;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainVedioFragment extends NewBaseFragment<NewsListPresenter> implements NewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tip_view)
    NewsTipView tip_view;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * Carries the cid (default "1"), the fixed version "2.0", the id argument and the current page
     * number as a string.
     */
    BaseRequest request = new BaseRequest();
    NewHomeNewsAdapter adapter;
    /**
     * One-based page counter; it is incremented before each load-more request and decremented
     * again when that request fails.
     */
    private int page = 1;
    private NewsRecord mNewsRecord;

    List<NewsContent> list = new ArrayList<>();
    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView(View rootView) {

        request.setCid(getArguments().getString("cid", "1"));
        request.setPage(page + "");
        request.setVersion("2.0");
        request.setId(getArguments().getString("id"));

        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        //设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        // list is changed in place and followed by notifyDataSetChanged, so the adapter shows
        // whatever list holds.
        adapter = new NewHomeNewsAdapter(list, getActivity(), getArguments().getString("type", ""));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows with display type 6 are also reported as read through the presenter before
                // their actions are opened.
                if(list.get(i).getDisplaytype() == 6){
                    mPresenter.read(""+list.get(i).getContentid());
                }
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(i).getActions());
            }
        });

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // onBGARefreshLayoutBeginLoadingMore returns false, so paging is driven only by the
        // adapter's onLoadMoreRequested.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

        mRvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only a row whose player is playing the media manager's current URL releases the
                // videos when it scrolls out of view.
                MyJZVideoPlayerStandard myJZVideoPlayerStandard = (MyJZVideoPlayerStandard) view.findViewById(R.id.player);
                if (myJZVideoPlayerStandard != null && myJZVideoPlayerStandard.jzDataSource != null &&
                        myJZVideoPlayerStandard.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // keep playing when the current player is in full screen
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * With a saved record, the cached items are shown at once and beginRefreshing then calls
     * onBGARefreshLayoutBeginRefreshing to fetch page 1. The first fetch without a record uses the
     * "type" argument, while a refresh always requests type "local".
     */
    @Override
    protected void loadData() {
        mStateView.showLoading();
        mNewsRecord = NewsRecordHelper.getLastNewsRecord(getArguments().getString("id", ""));
        if (mNewsRecord == null) {//如果历史记录不存在，初始化数据
            mNewsRecord = new NewsRecord();
            mPresenter.getNewsList(getArguments().getString("type", ""), request);
            return;
        }
        List<NewsContent> newsContentList = NewsRecordHelper.convertToNewsList(mNewsRecord.getJson());
        list.addAll(newsContentList);
        adapter.notifyDataSetChanged();
        mStateView.showContent();
        mRefreshLayout.beginRefreshing();
    }

    /**
     * A failed load-more rolls the page back. For example, if fetching page 3 fails, page returns
     * to 2, so the next load-more asks for page 3 again. A retry view appears only when nothing is
     * shown.
     */
    @Override
    public void onError() {
        tip_view.show();
        if(list.size() == 0){
            mStateView.showRetry();
        }
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mRefreshLayout.endRefreshing();
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> newsContents, String newsType) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // The count in the tip is the size of this batch only; earlier rows are cleared before it
        // is added.
        if (page == 1) {
            tip_view.show("成功为您推荐" + newsContents.size() + "条新内容");
            list.clear();

        } else {
            adapter.loadMoreComplete();
        }

        list.addAll(newsContents);
        // An empty batch tells the adapter there is nothing more to load; any other batch enables
        // load-more again.
        if (newsContents.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
        // Saves only this batch as the last record for the id, so after a load-more the saved
        // record holds just the newest page.
        NewsRecordHelper.saveNews(getArguments().getString("id"),new Gson().toJson(newsContents));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * A refresh always restarts from page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null)
            mPresenter.getNewsList("local", request);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage(page + "");
        mPresenter.getNewsList(getArguments().getString("type", ""), request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so share events reach the fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioShareEvent event) {
        // Builds the dialog from the event's share title, description, image and URL; any
        // exception is swallowed and no dialog is shown.
        try {
            ShareDialog shareDialog = new ShareDialog(getActivity(), event.getData().getShare_tit(), event.getData().getShare_des(), event.getData().getShare_img(), event.getData().getShare_url(), R.style.dialog_center);
            shareDialog.show();
        }catch (Exception e){

        }
    }


}
