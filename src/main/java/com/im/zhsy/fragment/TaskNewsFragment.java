/*
 * Shows a paged news list for the task passed in the "action" argument. initView picks request
 * type "reply" or "share" from the action type, sets up the RecyclerView with a NewHomeNewsAdapter
 * over the list field, and wires pull-to-refresh and load-more. loadData, refresh and load-more
 * all call LeaderDetailPresenter.getAuthorNewsList with the same request, whose page tracks the
 * page field. onGetNewsListSuccess replaces the list on page 1 and appends otherwise, and onError
 * steps page back after a failed load-more. A video player in a row leaving the screen is released
 * when it holds the current URL, unless playback is fullscreen.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.item.BaseCustomLayout;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.LeaderDetailPresenter;
import com.im.zhsy.presenter.view.LeaderDetailView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.jzvd.JZMediaManager;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.JzvdMgr;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskNewsFragment extends NewBaseFragment<LeaderDetailPresenter>implements LeaderDetailView,
        BGARefreshLayout.BGARefreshLayoutDelegate,BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * One request object is reused for every call; only its page changes, so the type set in
     * initView carries over to refreshes and load-mores.
     */
    BaseRequest request=new BaseRequest();
    String TAG;
    /**
     * page starts at 1 and rises by one before each load-more request; it is set back to 1 on
     * refresh.
     */
    private int page=1;
    /**
     * This list backs the adapter; responses are written into it in place and the adapter is then
     * notified.
     */
    List<NewsContent> list=new ArrayList<>();
    NewHomeNewsAdapter adapter;
    private ActionInfo actionInfo;


    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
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
        // The "action" argument must be present; any other action type leaves the request type
        // unset.
        actionInfo=(ActionInfo) getArguments().getSerializable("action");
        if(actionInfo.getActiontype()==ActionInfo.评论领红包){
            request.setType("reply");
        }else if(actionInfo.getActiontype()==ActionInfo.分享领红包){
            request.setType("share");
        }
        request.setPage(page+"");
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        // The "type" argument falls back to an empty string when absent.
        adapter=new NewHomeNewsAdapter(list,getActivity(),getArguments().getString("type",""));
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly.
                JumpFragmentUtil.instance.startActivity(getContext(),list.get(position).getActions());
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        mRvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows holding a view with id player are checked, and that player is released
                // only when its data source contains the URL now playing, so detaching other rows
                // leaves playback alone.
                MyJZVideoPlayerStandard mJzvdStd = (MyJZVideoPlayerStandard) view.findViewById(R.id.player);
                if (mJzvdStd!=null&&mJzvdStd.jzDataSource != null && mJzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 全屏播放时不释放
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });


    }


    @Override
    protected void loadData() {
        // Shows the loading state, then requests the page currently stored in request, which is 1
        // on the first load.
        mStateView.showLoading();
        mPresenter.getAuthorNewsList(request);
    }



    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false keeps the refresh layout from running its own load-more; paging goes
        // through onLoadMoreRequested.
        return false;
    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> list1,String result) {
            mRefreshLayout.endRefreshing();
            mStateView.showContent();
            // Example: after a refresh page is 1 and old rows are cleared before adding; after two
            // load-mores page is 3 and new rows are appended once loadMoreComplete is called.
            if(page==1){
                list.clear();
            }else {
                adapter.loadMoreComplete();
            }
            list.addAll(list1);
            // An empty page marks the end of paging; a later non-empty page turns load-more back
            // on.
            if(list1.size()==0){
                adapter.loadMoreEnd();
            }else {
                adapter.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
    }

    public BaseCustomLayout addheadView(){
        return null;
    }

    @Override
    public void onSuccess(LeaderInfo data, String msg) {

    }

    @Override
    public void onError() {
        // The retry state appears only when nothing is loaded yet; otherwise the existing rows
        // stay visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        // Example: a failed load of page 3 sets page back to 2, so the next load-more increments
        // it and asks for page 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        // Ends the refresh animation only when a pull-down refresh is actually running.
        if(mRefreshLayout.getCurrentRefreshStatus()==BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh resets paging to the first page and sends the request without showing the
        // loading state.
        page = 1;
        request.setPage(page + "");
        if (null != mPresenter) {
            mPresenter.getAuthorNewsList(request);

        }
    }

    @Override
    public void onLoadMoreRequested() {
       page++;
        // The incremented page is written into the shared request before the call so the presenter
        // receives the new page number.
        request.setPage(page+"");
        mPresenter.getAuthorNewsList(request);
    }
}
