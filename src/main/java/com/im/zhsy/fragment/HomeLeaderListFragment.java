/*
 * Shows a list of leader entries in a pull-to-refresh layout, with the loading, retry and content
 * states tied to fl_content. loadData shows the loading state and sends the shared request through
 * the presenter, which answers with onGetSuccess or onError. Tapping an entry opens a detail
 * screen keyed by that entry's category id.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LeaderAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.presenter.LeaderListPresenter;
import com.im.zhsy.presenter.view.LeaderListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeLeaderListFragment extends NewBaseFragment<LeaderListPresenter> implements LeaderListView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    LeaderAdapter adapter;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * Passed to the presenter as it is; this class sets no fields on it.
     */
    BaseRequest request=new BaseRequest();
    /**
     * Not changed anywhere in this class, so each onGetSuccess takes the branch that clears the
     * list.
     */
    private int page=1;
    List<LeaderInfo> list=new ArrayList<>();
    public static HomeLeaderListFragment getInstance(){
        return new HomeLeaderListFragment();
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected LeaderListPresenter createPresenter() {
        return new LeaderListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected void initView(View view) {
        ll_root.setBackgroundColor(getResources().getColor(R.color.bgcolor));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter=new LeaderAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        // Load-more starts disabled; onGetSuccess turns it on once a non-empty result arrives.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo = new ActionInfo();
                // The category id is turned into a String with + "" before it is used as the
                // content id.
                actionInfo.setContentid(list.get(position).getCate_id()+"");
                actionInfo.setActiontype(ActionInfo.领导详情);
                JumpFragmentUtil.instance.startActivity( getContext(), actionInfo);
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }
    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onGetSuccess(List<LeaderInfo> result, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // With page at 1, the old items are cleared before the new ones are added; an empty result
        // marks load-more as ended.
        if(page==1){
            list.clear();
        }
        else
        {
            adapter.loadMoreComplete();
        }
        list.addAll(result);

        if(result.size()==0)
            adapter.loadMoreEnd();
        else
            adapter.setEnableLoadMore(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry view appears only when nothing is listed yet; if items are already shown, a
        // failure leaves them visible.
        if(list.size()==0)
            mStateView.showRetry();
        // Refreshing is ended only if a refresh is running, so a failure during the first load
        // leaves the layout as it is.
        if(mRefreshLayout.getCurrentRefreshStatus()== BGARefreshLayout.RefreshStatus.REFRESHING)
            mRefreshLayout.endRefreshing();
    }

    @Override
    public void onClick(View view) {

    }
}
