/*
 * Shows a paged list of items in a pull-to-refresh list, fetching each page through
 * JpushListPresenter and taking results back through the NewsListView callbacks. The fields page
 * and request are shared state. Every fetch path writes page into request as a string before
 * calling getList. The success and error callbacks read page to decide whether to replace the
 * list, append to it or step back. The adapter is built on the same list instance that the
 * callbacks change, so the changes show after notifyDataSetChanged, and item taps open each item's
 * actions through JumpFragmentUtil.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.im.zhsy.R;
import com.im.zhsy.adapter.JpushListAdapter;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.JpushListPresenter;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JpushListFragment extends NewBaseFragment<JpushListPresenter> implements NewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {



    /**
     * Creates the fragment without arguments, so getArguments() is null and the record-saving step
     * in onGetNewsListSuccess is skipped for instances made here.
     */
    public static JpushListFragment getInstance(){
        JpushListFragment fragment =new JpushListFragment();
        return fragment;
    }


    @BindView(R.id.tip_view)
    NewsTipView tip_view;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
     FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    JpushListAdapter adapter;

    @Override
    protected JpushListPresenter createPresenter() {
        return new JpushListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }


    @Override
    protected void initView(View rootView) {
        ll_root.setBackgroundColor(getResources().getColor(R.color.bgcolor));
              mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
          layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(),false);
             holder.setRefreshViewBackgroundColorRes(R.color.white);
        holder.setPullDownRefreshTextColor(R.color.tv7);
        // Labels for the pull, release and refreshing states of the refresh header.
        holder.setPullDownRefreshText("下拉推荐");
        holder.setReleaseRefreshText("松开推荐");
        holder.setRefreshingText("推荐中");
        // The adapter keeps the list created at field initialization, so clearing and appending to
        // that list is what the adapter displays; assigning a new list to the field would
        // disconnect the two.
        adapter = new JpushListAdapter(list, getActivity());
          mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
          adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly because the adapter was built on this same list.
                JumpFragmentUtil.instance.startActivity(getContext(),list.get(position).getActions());
            }
        });
        mRefreshLayout.setRefreshViewHolder(holder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }


    /**
     * One request object is reused for every fetch; only its page value changes between calls.
     */
    BaseRequest request =new BaseRequest();
    private int page =1;

    @Override
    protected void loadData(){
        // Writes the current page, 1 on the first load, into the request before the first fetch.
        initData();
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    public void initData(){
        request.setPage(page+"");
    }
    List<NewsContent> list =new ArrayList<>();

    @Override
    public void onGetNewsListSuccess(List<NewsContent> data,String code) {
        try {
            mRefreshLayout.endRefreshing();
            mStateView.showContent();
            // On page 1 the list is replaced and a tip is shown; on later pages the new data is
            // appended and the adapter's load-more spinner is ended.
            if(page ==1){
                tip_view.show("已更新至最新");
                 list.clear();

            }else{
                adapter.loadMoreComplete();
            }
            list.addAll(data);
            // An empty page calls loadMoreEnd so the adapter stops asking for more; a non-empty
            // page keeps load-more on.
            if(data.size() ==0){
                adapter.loadMoreEnd();
            }else{
                adapter.setEnableLoadMore(true);
            }

            adapter.notifyDataSetChanged();
            // The page data is saved as JSON under the "id" argument only when the fragment was
            // given arguments.
            if(getArguments() != null){
                NewsRecordHelper.saveNews(getArguments().getString("id"),new Gson().toJson(data));
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onError() {
        tip_view.show();
        // The retry screen appears only if nothing has been shown yet; otherwise the existing
        // items stay visible.
        if(list.size()==0){
            mStateView.showRetry();
        }
        // If a later page failed, page is stepped back so the next load-more asks for the same
        // page again: with page 3 failing, page returns to 2 and the next onLoadMoreRequested sets
        // it to 3 again.
        if(page > 1){
            page = page - 1;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
        // Ends the pull-down animation only while a refresh is in progress, which covers a failed
        // page-1 reload.
        if(mRefreshLayout.getCurrentRefreshStatus()== BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
    }


    @Override
    public void onClick(View v) {
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pulling down restarts from page 1, so onGetNewsListSuccess clears the list before adding
        // the result; the fetch is skipped when no presenter is set.
        page = 1;
        request.setPage(page + "");
        if (mPresenter != null) {
            mPresenter.getList(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more; later pages are fetched
        // through onLoadMoreRequested instead.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before the fetch; onError undoes the step if this page fails.
        page = page + 1;
        request.setPage(page + "");
        mPresenter.getList(request);
    }
}
