/*
 * Shows a paged, pull-to-refresh list of news items for the category id carried in the ActionInfo
 * argument, fetching every page through LeaderDetailPresenter. Pull-down refresh, the adapter's
 * load-more footer and a city-change event each reset or advance the shared page counter, write it
 * into the one reused BaseRequest and ask the presenter again; replies arrive in
 * onGetNewsListSuccess or onError. A row's video is released when that row scrolls off screen
 * unless it plays full screen, and a share event from the bus opens a share dialog. The fragment
 * is on the default EventBus from onCreate until onDestroy.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.event.CityLocalEvent;
import com.im.zhsy.event.HomeVedioShareEvent;
import com.im.zhsy.item.BaseCustomLayout;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.LeaderDetailPresenter;
import com.im.zhsy.presenter.view.LeaderDetailView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShareDialog;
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

public class NewZhengWuNewsFragment extends NewBaseFragment<LeaderDetailPresenter> implements LeaderDetailView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(LeaderInfo info, String msg) {

    }

    @Override
    public void onError() {
        // The retry view appears only when nothing is loaded yet, so a failed later page keeps the
        // items already shown.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed later page steps the page back and lets the footer offer another try.
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        // The pull-down spinner is closed only if a refresh is actually running.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    String TAG;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewHomeNewsAdapter adapter;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    ActionInfo actionInfo;
    /**
     * One request object serves every fetch; page and city name are changed on it before each
     * call, so any field set once carries over to all later requests.
     */
    BaseRequest request = new BaseRequest();
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * The ActionInfo is stored under "action", and initView reads it back without a null check, so
     * the fragment needs arguments holding it. This factory sets no "type", so initView's "type"
     * lookups fall back to "".
     */
    public static NewZhengWuNewsFragment getInstance(ActionInfo actionInfo) {
        NewZhengWuNewsFragment fragment = new NewZhengWuNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("action", actionInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LeaderDetailPresenter createPresenter() {
        return new LeaderDetailPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        // The category sent to the server is the action's contentid; paging starts from the page
        // field's initial value of 1.
        request.setCate_id(actionInfo.getContentid());
        request.setPage(page + "");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewHomeNewsAdapter(list, getActivity(), getArguments().getString("type", ""));
        mRvNews.setAdapter(adapter);
        // Paging is driven by the adapter's footer, which calls onLoadMoreRequested; the refresh
        // layout's own load-more is turned off in onBGARefreshLayoutBeginLoadingMore.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // Releases the video player when its row leaves the window so playback does not continue
        // for a row that is no longer visible.
        mRvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 这里释放播放器
                MyJZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.player);
                // Acts only when the detached row's player holds the URL now playing; rows with
                // other or no videos leave playback alone.
                if (jzVideoPlayerStandard != null && jzVideoPlayerStandard.jzDataSource != null && jzVideoPlayerStandard.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd playing = JzvdMgr.getCurrentJzvd();
                    // Full-screen playback is kept, since it does not depend on the row staying
                    // attached.
                    if (playing != null && playing.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();  //非全屏幕释放掉视频
                    }
                }
            }
        });
        // addheadView returns null here, so no header is added unless a subclass overrides it.
        BaseCustomLayout customLayout = addheadView();
        if (customLayout != null) {
            adapter.addHeaderView(customLayout);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    /**
     * Current page number: 1 for the first page, raised by load-more and lowered again when that
     * page fails.
     */
    private int page = 1;
    List<NewsContent> list = new ArrayList<>();
    /**
     * Makes the scroll-to-top below happen only after the first successful load.
     */
    boolean isFirst = true;

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getNewsList(request);
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> list, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the list (first load, refresh or city change); later pages append and
        // close the footer's loading state. For example, refreshing after reaching page 3 sets
        // page to 1, so the reply clears those three pages first.
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        // An empty reply marks the end so the footer stops asking for more; this also applies to
        // an empty first page.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
        if (isFirst) {
            isFirst = false;
            // The scroll to the top is posted 100 ms later, once, after the first load.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRvNews.scrollToPosition(0);
                }
            }, 100);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves loading-more to the adapter footer.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 before the fetch is what makes onGetNewsListSuccess clear the old
        // items.
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getNewsList(request);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 2 becomes 3 and is sent; if that request fails, onError sets it back
        // to 2.
        page++;
        request.setPage(page + "");
        mPresenter.getNewsList(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityLocalEvent event) {
        // Only fragments whose "type" argument is "city" react: paging restarts at 1 and the city
        // name comes from the cached local city info, or a fixed default name when none is cached.
        if (getArguments().getString("type", "").equals("city")) {
            page = 1;
            request.setPage(page + "");
            ApiLocalCityInfo.LocalCityInfo localCityInfo = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance().getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
            if (localCityInfo != null) {
                request.setCityname(localCityInfo.getName());
            } else {
                request.setCityname("茅箭区");
            }
            mPresenter.getNewsList(request);
        }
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
    public void onEventMainThread(final HomeVedioShareEvent event) {
        try {
            // The dialog gets the event's share title, description, image and URL; any exception
            // while building or showing it is swallowed, so no dialog appears.
            ShareDialog dialog = new ShareDialog(getActivity(), event.getData().getShare_tit(), event.getData().getShare_des(), event.getData().getShare_img(), event.getData().getShare_url(), R.style.dialog_center);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Hook for a list header; a null result means no header.
     */
    public BaseCustomLayout addheadView() {
        return null;
    }
}
