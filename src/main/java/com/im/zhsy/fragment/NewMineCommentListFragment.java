/*
 * Lists the current user's replies page by page, under a title that closes the host activity when
 * tapped. One shared BaseRequest holds the page, reply type "0", uid and session id, and loadData,
 * pull-to-refresh and load-more all send it to the presenter with only the page changing. Page 1
 * replaces the list and later pages append. A DeleteEvent from the bus sends a delete request for
 * that reply's id, and a reply with code 200 triggers a refresh from page 1 so the list drops the
 * deleted item.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewUserReplyAdapter;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserReplyInfo;
import com.im.zhsy.presenter.UserReplyListPresenter;
import com.im.zhsy.presenter.view.UserReplyListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMineCommentListFragment extends NewBaseFragment<UserReplyListPresenter> implements UserReplyListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Shared paging request; delete builds its own request, so the page state here stays intact.
     */
    BaseRequest request = new BaseRequest();
    List<UserReplyInfo> list = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewUserReplyAdapter adapter;
    /**
     * Current page: reset to 1 on refresh, incremented by load-more, decremented when a later page
     * fails.
     */
    private int page = 1;

    public static NewMineCommentListFragment getInstance() {
        return new NewMineCommentListFragment();
    }

    @Override
    protected UserReplyListPresenter createPresenter() {
        return new UserReplyListPresenter(this);
    }
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
    }
    @Override
    protected void initView(View view) {
        request.setPage("" + page);
        request.setReplytype("0");
        // Uid and session id are read from the stored user info with no login check, so this
        // screen expects a user to be present.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        tv_title.setText("我的评论");

        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewUserReplyAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this,mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
    public void onSuccess(List<UserReplyInfo> list, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Only page 1 clears old items: a refresh returning 20 items replaces the list, and a
        // following page 2 with 5 items appends to make 25.
        if (page == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // Here list is the response, not the field: an empty page ends load-more, any non-empty
        // page re-arms it, and there is no page-size threshold.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onError() {
        // This checks the field list, so the retry view appears only when nothing is on screen.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // Steps the page back so the next load-more repeats the failed page.
        if (page > 1) {
            page--;
            request.setPage("" + page);
            adapter.loadMoreFail();
        }
    }
    @OnClick({R.id.tv_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The title works as a back control that closes the whole host activity.
                getActivity().finish();
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps paging with the adapter's load-more listener.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Back to page 1 so onSuccess clears the list before adding.
        page = 1;
        request.setPage("" + page);
        if (mPresenter != null)
            mPresenter.getList(request);
    }



    @Override
    public void onLoadMoreRequested() {
        // The page advances before sending, and onError undoes it if the call fails.
        page++;
        request.setPage("" + page);
        mPresenter.getList(request);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus registration spans onCreate to onDestroy, so DeleteEvents arrive only while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent deleteEvent) {
        // The event's content id is used as the id of the reply to delete.
        delete(deleteEvent.getContentid());
    }
    public void delete(String rid) {
        // A separate request, so the shared paging request keeps its page and reply type.
        BaseRequest request = new BaseRequest();
        request.setRid(rid);
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        // The progress dialog is dismissed on both the error and success paths.
        showDialog("删除中");
        HttpSender.getInstance(getContext()).post("https://app.example/index.php?s=/Api/Article/delReply/", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {

            @Override
            public void onError(String errMsg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(ApiBaseInfo apiBaseInfo) {
                dismissDialog();
                // Only code 200 counts as deleted; any other code just closes the dialog, with no
                // refresh or message.
                if (apiBaseInfo.getCode() == 200) {
                    // The refresh resets to page 1 and reloads, so the removed reply disappears
                    // from the list.
                    mRefreshLayout.beginRefreshing();
                    BaseTools.showToast("删除成功");
                }
            }
        });
    }
}
