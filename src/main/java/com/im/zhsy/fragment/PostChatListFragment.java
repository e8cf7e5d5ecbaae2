/*
 * Shows a paged, pull-to-refresh list of chat entries for a post, fetched through the presenter
 * with one shared request whose page value the fragment rewrites before each call. initView copies
 * whichever uid argument is present into that request and into type, which both the adapter and
 * the item click use to decide which party a chat opens with. The first load, a pull-down refresh
 * and a ChatMessageSendEvent all ask for page 1, while the adapter's load-more asks for the next
 * page. onSuccess replaces the list on page 1 and appends otherwise, and onError steps the page
 * back after a failed load-more.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.PostChatListMineAdapter;
import com.im.zhsy.event.ChatMessageSendEvent;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostChatInfo;
import com.im.zhsy.presenter.PostChatListPresenter;
import com.im.zhsy.presenter.view.PostChatListView;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostChatListFragment extends NewBaseFragment<PostChatListPresenter> implements PostChatListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * Reused by every fetch; after initView only its page value changes, so the uid set there is
     * sent with every later page.
     */
    BaseRequest request = new BaseRequest();
    /**
     * 1-based page number, kept in step with the request's page string by setting both together
     * before each getList call.
     */
    private int page = 1;
    /**
     * Handed to the adapter by reference, so onSuccess changes it in place and then notifies the
     * adapter instead of passing a new list.
     */
    List<PostChatInfo> list = new ArrayList<>();
    PostChatListMineAdapter adapter;
    /**
     * Set to 2 by post_uid and to 1 by post_talent_uid; when both arguments are present the second
     * check runs last and leaves 1, and with neither it stays 0.
     */
    private int type;

    @Override
    protected PostChatListPresenter createPresenter() {
        return new PostChatListPresenter(this);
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
        request.setPage(page + "");
        request.setVersion("2.0");
        if (!StringUtils.isEmpty(getArguments().getString("post_uid"))) {
            request.setPost_uid(getArguments().getString("post_uid"));
            type=2;
        }
        if (!StringUtils.isEmpty(getArguments().getString("post_talent_uid"))) {
            request.setPost_talent_uid(getArguments().getString("post_talent_uid"));
            type=1;
        }
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        // 设置下拉刷新效果背景颜色
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));

        // type must already be set here because the adapter receives it only at construction.
        adapter = new PostChatListMineAdapter(list, type,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Paging is driven by the adapter through onLoadMoreRequested; the refresh layout's own
        // load-more callback returns false.
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Type 1 opens a chat with the post's uid, the company username and the post id;
                // any other type uses the talent uid and nickname with no post id. Both uids get
                // the literal prefix "000".
                if (type==1){
                    bundle.putString("uid","000"+list.get(position).getPost_uid());
                    bundle.putString("name",list.get(position).getTarget_company().getUsername());
                    bundle.putString("post_id",list.get(position).getPost_id());
                    bundle.putInt("type",type);
                }else{
                    bundle.putString("uid","000"+list.get(position).getPost_talent_uid());
                    bundle.putString("name",list.get(position).getTalent().getUser().getNickname());
                    bundle.putInt("type",type);
                }

                SharedFragmentActivity.startFragmentActivity(getContext(), ChatFragment.class, bundle);

            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    protected void loadData() {
        // The first load uses page 1, which initView already wrote into the request.
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onSuccess(List<PostChatInfo> list, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 replaces the content. Later pages close the adapter's load-more indicator and
        // append; for example, page 3 returning 10 items grows the list by 10 and leaves load-more
        // enabled.
        if (page == 1) {
            this.list.clear();
        } else
            adapter.loadMoreComplete();
        this.list.addAll(list);
        // Tests the incoming page, not the field: an empty page tells the adapter there is nothing
        // more to load.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onError() {
        // The retry view appears only when nothing has been loaded yet, so a failed refresh keeps
        // the rows already shown.
        if (list.size() == 0)
            mStateView.showRetry();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            mRefreshLayout.endRefreshing();
        // Rolls the page back so the next load-more asks for the same page again. For example,
        // going from page 2 to 3 fails, page returns to 2, and the next request sets "3" again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage(page + "");
        mPresenter.getList(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the whole
        // life of the fragment, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from page 1 after a message is sent elsewhere; unlike loadData, it does not show the
     * loading state first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatMessageSendEvent event) {
        page = 1;
        request.setPage(page + "");
        mPresenter.getList(request);
    }
}
