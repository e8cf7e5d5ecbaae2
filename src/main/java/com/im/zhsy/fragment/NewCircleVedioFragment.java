/*
 * A two-column short-video feed screen that pages through circle posts via CircleListPresenter and
 * shows them in a pull-to-refresh grid. The "type" argument picks which filter fields initView
 * writes into the shared request, and the same type is passed on every getList call. Refresh,
 * load-more and several bus events all reset or step the page counter and then reload. Results
 * come back through onGetNewsListSuccess or onError, which either replace or extend the list the
 * adapter shows, or roll the page back.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleVedioAdapter;
import com.im.zhsy.event.CircleAddEvent;
import com.im.zhsy.event.CircleItemRefreshEvent;
import com.im.zhsy.event.CircleLocalFollowEvent;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.item.CircleLocalHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.presenter.CircleListPresenter;
import com.im.zhsy.presenter.view.CircleListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频
 */

public class NewCircleVedioFragment extends NewBaseFragment<CircleListPresenter> implements CircleListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    NewCircleVedioAdapter adapter;

    CircleLocalHeadItem circleLocalHeadItem;
    /**
     * Type codes stored under the "type" argument; initView and the list calls read that key, and
     * NORMAL is the default when it is missing.
     */
    public static int FRIEND = 1;
    public static int LOCALCIRCLE = 2;
    public static int OTHERUSER = 3;
    public static int LOOKCIRCLE = 4;
    public static int NORMAL = 0;
    /**
     * A single request object reused for every list call, so its page, uid and filter fields
     * persist between refreshes and load-more calls.
     */
    BaseRequest request = new BaseRequest();
    @BindView(R.id.tip_view)
    NewsTipView tip_view;
    @Override
    protected CircleListPresenter createPresenter() {
        return new CircleListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return this.fl_content;
    }

    /**
     * Sets only "type", so initView later reads a null cid and falls back to orderby "0".
     */
    public static NewCircleVedioFragment getInstance(int pos) {
        NewCircleVedioFragment fragment = new NewCircleVedioFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewCircleVedioFragment getInstance(String cid, String orderby) {
        NewCircleVedioFragment fragment = new NewCircleVedioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("orderby", orderby);
        bundle.putInt("type", LOCALCIRCLE);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * page is already 1 here, because field initializers run before this lifecycle callback.
     */
    @Override
    protected void initView(View view) {
        request.setPage("" + page);
        request.setVersion("2.0");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // NORMAL adds all="1" and LOCALCIRCLE adds discircle="1"; FRIEND, OTHERUSER and LOOKCIRCLE
        // add no filter fields.
        if (getArguments().getInt("type") == NORMAL) {
            request.setAll("1");
            request.setCid(getArguments().getString("cid"));
            request.setOrderby(getArguments().getString("orderby", "0"));
        } else if (getArguments().getInt("type") == LOCALCIRCLE) {//附近同城
            request.setDiscircle("1");
            request.setCid(getArguments().getString("cid"));
            request.setOrderby(getArguments().getString("orderby", "0"));
        }
        mRefreshLayout.setDelegate(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(manager);

        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        // The adapter holds the same list instance the fragment mutates, so clearing or appending
        // to it and then notifying updates the grid.
        adapter = new NewCircleVedioAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adv == 1 with a link opens the link as a 网页 action; adv == 1 without one opens
                // 话题详情 by id; anything else opens 动态详情 by id.
                if (list.get(position).getAdv() == 1) {
                    if (!StringUtils.isEmpty(list.get(position).getLink())) {
                        ActionInfo info = new ActionInfo();
                        info.setUrl(list.get(position).getLink());
                        info.setActiontype(ActionInfo.网页);
                        JumpFragmentUtil.instance.startActivity(getContext(), info);
                    } else {
                        MobclickAgent.onEvent(getContext(), "click_circle_detail");
                        ActionInfo info = new ActionInfo();
                        info.setContentid(list.get(position).getId());
                        info.setActiontype(ActionInfo.话题详情);
                        JumpFragmentUtil.instance.startActivity(getContext(), info);

                    }
                } else {
                    MobclickAgent.onEvent(getContext(), "click_circle_detail");
                    ActionInfo info = new ActionInfo();
                    info.setContentid(list.get(position).getId());
                    info.setActiontype(ActionInfo.动态详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), info);
                }
            }
        });
        mRefreshLayout.setRefreshViewHolder(holder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }
    private int page = 1;
    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(getArguments().getInt("type",NORMAL),request);
    }


    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    List<CircleInfo>list=new ArrayList<>();


    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }


    @Override
    public void onGetNewsListSuccess(List<CircleInfo> list,String message) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        if (page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        if (list.size() == 0) {
            adapter.loadMoreEnd();

        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        tip_view.show();
        if(list.size()==0){
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to the first page, so onGetNewsListSuccess clears the old items instead of
        // appending.
        page = 1;
        request.setPage(page+"");
        if(mPresenter!=null){
            mPresenter.getList(getArguments().getInt("type",NORMAL),request);
        }
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request; onError undoes this step if the call fails.
        page++;
        request.setPage(page+"");
        mPresenter.getList(getArguments().getInt("type",NORMAL),request);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus handlers below receive events
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleAddEvent event) {
        // Starting the refresh layout's refresh goes through the delegate set in initView, which
        // reloads page 1.
        page = 1;
        request.setPage("" + page);
        mRefreshLayout.beginRefreshing();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        page = 1;
        request.setPage("" + page);
        // Re-reads the login state so the reloaded list matches the current user; an empty uid is
        // sent when logged out.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        } else {
            request.setUid("");
        }
        mRefreshLayout.beginRefreshing();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        page = 1;
        request.setPage("" + page);
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        } else {
            request.setUid("");
        }
        mRefreshLayout.beginRefreshing();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent event) {
        // A DeleteEvent is turned into a report call for that content and user.
        report(event.getContentid(),event.getTuid());
    }

    public void report(String contentid,String tuid) {
        // A separate request object, so the shared paging request's fields stay untouched.
        BaseRequest request=new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setTuid(tuid);
        request.setContentid(contentid);
        HttpSender.getInstance(getActivity()).post("https://api.example/index.php?s=/Api/Public/report", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo o) {
                // The server's retinfo or the error message is shown as a toast; the list itself
                // is not changed.
                BaseTools.showToast(o.getRetinfo());
            }
            @Override
            public void onError(String msg) {
                BaseTools.showToast(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleItemRefreshEvent event) {
        // Redraws only the row at the event's position, leaving the rest of the grid alone.
        adapter.notifyItemChanged(event.getPos());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleLocalFollowEvent event) {
        // Acts only for the LOOKCIRCLE type and only when a head item exists.
        if (getArguments().getInt("type") == LOOKCIRCLE) {
            if (circleLocalHeadItem != null) {
                circleLocalHeadItem.getData();
            }
        }
    }
}
