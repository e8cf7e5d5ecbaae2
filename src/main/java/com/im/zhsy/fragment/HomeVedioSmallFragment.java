/*
 * Shows a two-column grid of video news items that NewsListPresenter fetches one page at a time.
 * Pulling down reloads from page one, and scrolling to the end asks for the next page. The page
 * counter and the shared request object carry paging state between the refresh, load-more and
 * error callbacks. onGetNewsListSuccess either replaces or extends the list the adapter holds. The
 * fragment listens on EventBus from onCreate to onDestroy and opens a share dialog when a
 * VedioShareEvent arrives.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsVideoSmalAdapter;
import com.im.zhsy.event.HomeVedioEvent;
import com.im.zhsy.event.VedioShareEvent;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.NewsListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVedioSmallFragment extends NewBaseFragment<NewsListPresenter> implements NewsListView
        , BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * One request object is reused by every fetch. After initView only its page field changes, so
     * cid, perpage, version and id stay the same across refresh and load-more.
     */
    BaseRequest request = new BaseRequest();
    NewHomeNewsVideoSmalAdapter adapter;
    /**
     * 1-based number of the page last requested. Refresh sets it back to 1, load-more increments
     * it and onError steps it back.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * The adapter receives this list in initView. It is changed in place with clear and addAll,
     * never reassigned, so the adapter keeps seeing the same instance.
     */
    List<NewsContent> list = new ArrayList<>();
    ShareDialog shareDialog;
    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void loadData() {
        // Sends the request with the list type "vedio", using whatever page initView or a later
        // callback left in it.
        mPresenter.getNewsList("vedio",request);
    }

    @Override
    public void onError() {
        // Only a failed load-more is undone. For example, a failure on page 3 sets both the
        // counter and the request back to 2, so the next scroll retries page 3. A failed page 1
        // leaves the state as it was.
        if (page > 1) {
            page--;
            request.setPage(""+page);
            adapter.loadMoreFail();
        }
    }
    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Because page is 1, the reply to this refresh clears the old items in
        // onGetNewsListSuccess before adding the new ones.
        page = 1;
        request.setPage(""+page);
        if(mPresenter!=null)
            mPresenter.getNewsList("vedio",request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves loading more to the adapter's listener, onLoadMoreRequested,
        // instead of the refresh layout.
        return false;
    }


    @Override
    public void onGetNewsListSuccess(List<NewsContent> list, String msg) {
        try {
            mRefreshLayout.endRefreshing();
            mStateView.showContent();
            // The parameter list shadows the field, so this.list is the adapter's data. Page 1
            // replaces the items; any later page is appended and the adapter's load-more footer is
            // stopped.
            if (page == 1) {
                this.list.clear();
            } else {
                adapter.loadMoreComplete();
            }
            this.list.addAll(list);
            // An empty page marks the end so that no more load-more calls follow. Any non-empty
            // page turns load-more back on, even one shorter than pagesize.
            if (list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            // Exceptions in this method are logged under "openseterror" and not rethrown; the list
            // is redrawn with what was applied.
            adapter.notifyDataSetChanged();
            Log.e("openseterror","onGetNewsListSuccess",e);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request so it matches the page being asked for. The
        // list type here comes from the "type" argument, not the "vedio" used by loadData and
        // refresh.
        page++;
        request.setPage(""+page);
        mPresenter.getNewsList(getArguments().getString("type", ""),request);
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(),"click_vedio");
        tv_title.setText("");
        // cid falls back to "1" when the arguments lack it; id is read with no fallback.
        request.setCid(getArguments().getString("cid", "1"));
        request.setPage(""+page);
        request.setPerpage(""+pagesize);
        request.setVersion("2.0");
        request.setId(getArguments().getString("id"));
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        // 设置列表显示方向-纵向
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // Each item is given half of the width from DeviceInfoUtils to match the two grid columns.
        // For example, 1080 gives 540 per cell.
        adapter = new NewHomeNewsVideoSmalAdapter(list, getActivity(), DeviceInfoUtils.getDensityWidth(getContext())/2);
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so the clicked item's
                // actions go to JumpFragmentUtil.
                JumpFragmentUtil.instance.startActivity(getContext(), list.get(position).getActions());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive for the whole fragment
        // lifetime, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VedioShareEvent event) {
        try {
            // The title is passed as both the second and the third argument. Any exception, such
            // as null event data, is swallowed and no dialog is shown.
            shareDialog = new ShareDialog(getActivity(), event.getData()
                    .getTitle(), event.getData().getTitle(),
                    event.getData().getThumb(), event.getData()
                    .getShare_url(), R.style.dialog_center);
            if(shareDialog!=null) {
                shareDialog.show();
            }
        }catch (Exception e){

        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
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

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                }
                return false;
            }
        });
    }


    @Override
    @OnClick({R.id.tv_title})
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.tv_title) {
            // Tapping the title closes the hosting activity.
            getActivity().finish();
        }
    }
}
