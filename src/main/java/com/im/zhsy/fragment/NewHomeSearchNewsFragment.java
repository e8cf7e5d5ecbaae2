/*
 * Shows paged search results for one keyword and one index, with pull-to-refresh at the top and
 * adapter-driven load-more at the bottom. initView fills the request once from the fragment
 * arguments, and it is then reused, with only its page string rewritten before each presenter
 * call, so page and request must stay in step. Results arrive in onGetNewsListSuccess, which
 * replaces the list on page 1 and appends otherwise, while onError rolls the page back. Video
 * players scrolled out of view are released, and a share event received over EventBus opens a
 * share dialog.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeSearchDataNewsAdapter;
import com.im.zhsy.event.HomeVedioShareEvent;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.presenter.SearchDataListPresenter;
import com.im.zhsy.presenter.view.SearchDataListView;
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

public class NewHomeSearchNewsFragment extends NewBaseFragment<SearchDataListPresenter> implements SearchDataListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Shared by every fetch; keyword and suburl are set once, and page is rewritten before each
     * call.
     */
    BaseRequest request = new BaseRequest();
    List<SearchDataInfo> list = new ArrayList<>();
    NewHomeSearchDataNewsAdapter adapter;
    /**
     * Page number of the last request sent; 1 means a fresh load or a refresh.
     */
    private int page = 1;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @Override
    protected SearchDataListPresenter createPresenter() {
        return new SearchDataListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    public static NewHomeSearchNewsFragment getInstance(int index, String keyword) {
        NewHomeSearchNewsFragment fragment = new NewHomeSearchNewsFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        // The index is stored as a decimal string under suburl and copied into the request in
        // initView; for example, index 2 becomes "2".
        args.putString("suburl", "" + index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError() {
        // Retry replaces the content only when nothing has loaded yet.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // A failed load-more undoes its page increment so the next attempt asks for the same page:
        // if page 3 fails, page goes back to 2, and the next load-more sends 3 again.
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
    protected void initView(View view) {
        request.setPage("" + page);
        request.setKeyword(getArguments().getString("keyword"));
        request.setSuburl(getArguments().getString("suburl"));
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        adapter = new NewHomeSearchDataNewsAdapter(list, getActivity(), getArguments().getString("keyword", ""));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.setHeaderAndEmpty(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        mRvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window, its player is looked up. If that player holds the
                // URL now playing and the current player is not fullscreen, all videos are
                // released, so playback stops with the row but survives a switch to fullscreen.
                MyJZVideoPlayerStandard jzvd = view.findViewById(R.id.player);
                if (jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzvdFullscreen = JzvdMgr.getCurrentJzvd();
                    if (jzvdFullscreen != null && jzvdFullscreen.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onGetNewsListSuccess(List<SearchDataInfo> newsList, String message) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the list, as after a refresh; later pages append and close the load-more
        // footer.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(newsList);
        // An empty page marks the end of the data, so load-more stops asking; a non-empty one
        // turns it back on.
        if (newsList.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves the layout's own load-more unused; paging runs through the
        // adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the success callback clears the old items; the null
        // check covers a refresh that fires before the presenter exists.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null)
            mPresenter.getList(request);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before sending, so onError can step back by one if this page fails.
        page += 1;
        request.setPage("" + page);
        mPresenter.getList(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBUs
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration in onCreate, so the fragment stops
        // receiving share events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioShareEvent event) {
        // Builds the dialog from the event's share title, description, image and URL; any
        // exception thrown while doing so is swallowed.
        try {
            ShareDialog shareDialog = new ShareDialog(getActivity(), event.getData().getShare_tit(), event.getData().getShare_des(), event.getData().getShare_img(), event.getData().getShare_url(), R.style.dialog_center);
            shareDialog.show();
        } catch (Exception e) {

        }
    }
}
