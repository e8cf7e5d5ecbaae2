/*
 * Shows a paged live feed for the broadcast whose id comes from the fragment arguments, with a
 * header view above the items. initView builds one shared BaseRequest and an adapter over the
 * shared list. loadData, pull-to-refresh and the adapter's load-more all send that same request to
 * the presenter, changing only its page. onSuccess refills the header and replaces the list on
 * page 1 and appends on later pages, while onError undoes a failed page step. Each successful
 * response is also posted on the EventBus as a LiveEvent.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.NewLiveZhiBoAdapter;
import com.im.zhsy.event.LiveEvent;
import com.im.zhsy.item.LiveZhioBoHeaderItem;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LiveInfoVO;
import com.im.zhsy.presenter.LiveZhiBoPresenter;
import com.im.zhsy.presenter.view.LiveZhiBoView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewLiveZhiBoFragment extends NewBaseFragment<LiveZhiBoPresenter> implements LiveZhiBoView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewLiveZhiBoAdapter adapter;
    /**
     * One request object is reused for every call, and only its page field changes between calls,
     * so the uid, lid and type set in initView persist.
     */
    BaseRequest request=new BaseRequest();
    /**
     * Page currently requested, starting at 1; refresh resets it, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, so
     * the adapter keeps seeing the same object.
     */
    List<LiveInfoVO> list=new ArrayList<>();
    LiveZhioBoHeaderItem liveZhioBoHeaderItem;
    @Override
    protected LiveZhiBoPresenter createPresenter() {
        return new LiveZhiBoPresenter(this);
    }
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }
    @Override
    protected void initView(View view) {
        // getArguments() must be non-null here, and a missing "id" leaves lid null; uid is set
        // only for a logged-in user, and type falls back to "5" when absent.
        request.setLid(getArguments().getString("id"));
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setType(getArguments().getString("type","5"));
        request.setPage(""+page);
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewLiveZhiBoAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        liveZhioBoHeaderItem=new LiveZhioBoHeaderItem(getContext());
        // The header sits above the items and is filled only from page-1 responses in onSuccess.
        adapter.addHeaderView(liveZhioBoHeaderItem);
        adapter.setOnLoadMoreListener(this,mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Images only: open the gallery; otherwise play the first video
                if(list.get(position).getFile()!=null&&list.get(position).getFile().size()!=0&&(list.get(position).getVideo()==null||list.get(position).getVideo().size()==0)) {
                    Bundle bundle = new Bundle();
                    // The cast requires getFile() to hold an ArrayList, since putStringArrayList
                    // takes that type; any other List would throw ClassCastException here.
                    bundle.putStringArrayList("data", (ArrayList<String>) list.get(position).getFile());
                    SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
                }else if(list.get(position).getVideo()!=null&&list.get(position).getVideo().size()!=0) {
                    Bundle bundle = new Bundle();
                    // Only the first video's URL is passed, even when several are attached.
                    bundle.putString("url", list.get(position).getVideo().get(0).getUrl());
                    SharedFragmentActivity.startFragmentActivity(getContext(), VedioPlayFragment.class, bundle);
                }

            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }
    @Override
    protected void loadData() {
        // Shows the loading state before the first request; onSuccess or onError then replaces it.
        mStateView.showLoading();
        mPresenter.getList(request);
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(ApiLiveDtailInfo apiLiveDtailInfo,String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // A page-1 result, from the initial load or a pull-to-refresh, refreshes the header and
        // drops old items before appending; later pages only mark the adapter's load-more as done.
        if(page==1){
            liveZhioBoHeaderItem.onReceiveData(apiLiveDtailInfo,getContext());
            list.clear();
            adapter.notifyDataSetChanged();
        }else{
            adapter.loadMoreComplete();
        }
        // A null or empty list adds no items and ends load-more.
        if(apiLiveDtailInfo.getList()!=null&&apiLiveDtailInfo.getList().size()>0) {
            list.addAll(apiLiveDtailInfo.getList());

            // A page shorter than 10 items is taken as the last, so page 2 returning 7 items
            // appends them and stops further load-more, while a full 10 keeps load-more on.
            if(apiLiveDtailInfo.getList().size() < 10){
                adapter.loadMoreEnd();
            }else{
                adapter.setEnableLoadMore(true);
            }

            adapter.notifyDataSetChanged();

        }else{
            adapter.loadMoreEnd();
        }
        // Posted after every success, including empty pages, so listeners get the full response.
        EventBus.getDefault().post(new LiveEvent(apiLiveDtailInfo));
    }
    @Override
    public void onError() {
        // The retry view appears only when nothing is shown, so a failed refresh keeps existing
        // items on screen.
        if(list.size()==0) {
            mStateView.showRetry();
        }
        // Rolls the page back so the next load-more asks for the same page again: failing on page
        // 3 leaves page 2, and the next request goes back to page 3.
        if(page>1){
            page--;
            request.setPage(""+page);
            adapter.loadMoreFail();
        }
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's load-more listener instead of the refresh
        // layout.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 so onSuccess takes its replace branch; the null check covers
        // a refresh arriving before the presenter exists.
        page=1;
        request.setPage(""+page);
        if(mPresenter !=null)
            mPresenter.getList(request);
    }



    @Override
    public void onLoadMoreRequested() {
        // Advances the page before sending; onError reverts it if the call fails.
        page++;
        request.setPage(""+page);
        mPresenter.getList(request);
    }
}
