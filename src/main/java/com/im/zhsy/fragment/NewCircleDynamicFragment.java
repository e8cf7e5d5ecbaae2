/*
 * Shows a paged, pull-to-refresh list of circle posts whose query is chosen by the "type"
 * argument. A getInstance factory stores type and its extra keys in the arguments. initView turns
 * these into the shared request and builds the adapter, header and empty view. loadData,
 * pull-to-refresh, load-more and EventBus handlers all call the presenter's getList with that
 * request. Results come back through onGetNewsListSuccess or onError. The page field is the single
 * paging cursor: it is copied into the request as a string whenever it changes, and onError rolls
 * it back after a failed later page.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.event.CircleAddEvent;
import com.im.zhsy.event.CircleItemRefreshEvent;
import com.im.zhsy.event.CircleLocalFollowEvent;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.InformationEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.item.CircleDynamicHeadItem;
import com.im.zhsy.item.CircleNormalHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.CircleListPresenter;
import com.im.zhsy.presenter.view.CircleListView;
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

public class NewCircleDynamicFragment extends NewBaseFragment<CircleListPresenter> implements CircleListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Shared by every getList call and changed in place by initView, refresh, load-more and event
     * handlers, so a field set once stays in every later query until it is overwritten.
     */
    BaseRequest request = new BaseRequest();
    public static final int ITEMS_COUNT = 20;
    public static int RECOMMEND = 10;
    /**
     * One-based page number; every change is copied into request via setPage, because the
     * presenter reads the request, not this field.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by a notify call rather than replaced.
     */
    List<CircleInfo> list = new ArrayList<>();
    @BindView(R.id.tip_view)
    NewsTipView tip_view;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewCircleAdapter adapter;
    /**
     * These values are compared against the "type" argument to pick query fields, header and empty
     * view; RECOMMEND (10) is declared above with the others.
     */
    public static int NORMAL = 0;
    public static int FRIEND = 1;
    public static int LOCALCIRCLE = 2;
    public static int OTHERUSER = 3;
    public static int LOOKCIRCLE = 4;
    public static int TOPIC = 5;
    public static int TOPICANDCIRCLE = 6;
    public static int MINE_INFORMATION = 7;
    public static int INFORMATION = 8;
    public static int REPORTER = 9;
    private AdAllInfo adAllInfo;
    private int mAdPosition = 0;
    @Override
    protected CircleListPresenter createPresenter() {
        return new CircleListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    /**
     * Each overload writes "type" plus the keys that initView reads for that type; the fragment
     * needs arguments, because initView calls getArguments().getInt directly.
     */
    public static NewCircleDynamicFragment getInstance(int type) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }
    public static NewCircleDynamicFragment getInstance(int type, String uid) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("uid",uid);
        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }
    public static NewCircleDynamicFragment getInstance(int type, String tid, String orderby) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("tid",tid);
        bundle.putString("orderby",orderby);
        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }
    /**
     * tid is stored only when non-empty, so for an empty tid getString("tid") later returns null
     * and the LOCALCIRCLE branch leaves the request's tid unset.
     */
    public static NewCircleDynamicFragment getInstance(int type,String tid,String cid,String orderby) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if(!StringUtils.isEmpty(tid)){
            bundle.putString("tid",tid);
        }

        bundle.putString("cid",cid);
        bundle.putString("orderby",orderby);

        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }
    public static NewCircleDynamicFragment getInstance(int type,String tid,String cid,boolean isadopt,String orderby) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if(!StringUtils.isEmpty(tid)){
            bundle.putString("tid",tid);
        }
        bundle.putBoolean("isadopt",isadopt);
        bundle.putString("cid",cid);
        bundle.putString("orderby",orderby);

        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }
    /**
     * Fixes the type to LOCALCIRCLE, so callers pass only circle id and sort order.
     */
    public static NewCircleDynamicFragment getInstance(String cid,String orderby) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid",cid);
        bundle.putString("orderby",orderby);
        bundle.putInt("type",LOCALCIRCLE);
        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }

    /**
     * The user's uid goes under "fuid", which the OTHERUSER branch of initView copies into the
     * request; userInfo must be non-null.
     */
    public static NewCircleDynamicFragment getInstance(UserInfo userInfo) {
        NewCircleDynamicFragment recyclerViewFragment = new NewCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fuid", userInfo.getUid());
        bundle.putSerializable("userinfo", userInfo);
        bundle.putInt("type", OTHERUSER);
        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }
    /**
     * Cleared for TOPIC and TOPICANDCIRCLE before the adapter is built, because the adapter only
     * receives it at construction.
     */
    boolean showTopic = true;
    @Override
    protected void initView(View view) {
        // Every request field is set here, before loadData sends the first getList.
        request.setPage(page+"");
        request.setVersion("2.0");
        // RECOMMEND, OTHERUSER and LOOKCIRCLE set uid only when logged in; the final else branch
        // also sets uid to "" when logged out.
        if (getArguments().getInt("type") == RECOMMEND){
            request.setIsrecommend("1");
            if(AppInfo.getInstance().isLogin()){
                request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            }
        }else if(getArguments().getInt("type") == OTHERUSER){
            request.setFuid(getArguments().getString("fuid"));
            if(AppInfo.getInstance().isLogin()){
                request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            }

        }else if(getArguments().getInt("type") == LOOKCIRCLE){
            request.setAll("1");
            if(AppInfo.getInstance().isLogin()){
                request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            }
            request.setDiscircle("1");
        } else {
            if(AppInfo.getInstance().isLogin()){
                request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            } else {
                request.setUid("");
            }
            if(getArguments().getInt("type") == TOPIC){
                showTopic = false;
                request.setAll("1");
                request.setCid(getArguments().getString("cid"));
                request.setTid(getArguments().getString("tid"));
                // The "0" default applies when no orderby key was stored, e.g. the two-argument
                // uid overload.
                request.setOrderby(getArguments().getString("orderby","0"));
            }else if(getArguments().getInt("type") == TOPICANDCIRCLE){
                showTopic = false;
                request.setAll("1");
                request.setCid(getArguments().getString("cid"));
                request.setTid(getArguments().getString("tid"));
                request.setOrderby(getArguments().getString("orderby","0"));
            }else if(getArguments().getInt("type") == LOCALCIRCLE){
                request.setDiscircle("1");
                if(!StringUtils.isEmpty(getArguments().getString("tid"))){
                    request.setTid(getArguments().getString("tid"));
                }
                if(!StringUtils.isEmpty(getArguments().getString("cid"))){
                    request.setCid(getArguments().getString("cid"));
                }

                request.setOrderby(getArguments().getString("orderby","0"));
            }else if(getArguments().getInt("type") == INFORMATION){
                if(!StringUtils.isEmpty(getArguments().getString("tid"))){
                    request.setDiscircle("");
                    request.setCid(getArguments().getString("cid"));
                    request.setTid(getArguments().getString("tid"));
                    request.setOrderby(getArguments().getString("orderby","0"));
                }else {
                    request.setDiscircle("1");
                    request.setCid(getArguments().getString("cid"));
                    request.setOrderby(getArguments().getString("orderby","0"));
                }
                if(getArguments().getBoolean("isadopt")){
                    request.setIsadopt("1");
                }
                request.setOrderby(getArguments().getString("orderby","0"));
            }else if(getArguments().getInt("type") == MINE_INFORMATION){
                request.setCid("62");
                request.setOrderby("0");
                request.setMuid(getArguments().getString("uid"));
            }else if(getArguments().getInt("type") == MINE_INFORMATION){
                request.setCid("62");
                request.setOrderby("0");
                request.setMuid(getArguments().getString("uid"));
            }else if(getArguments().getInt("type") == REPORTER){
                request.setCid("62");
                request.setOrderby("0");
                request.setReporteruid(getArguments().getString("uid"));
            }
        }

        // Cached ad data may be null; it is only used after the null and size checks before
        // setBannerData.
        adAllInfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());

        mRefreshLayout.setDelegate(this);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        // Configured now but attached to the refresh layout only after the adapter and empty views
        // are set up.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(),false);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        holder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewCircleAdapter(list,getActivity(),showTopic);
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Ties end-of-list scrolling to onLoadMoreRequested, which drives paging instead of the
        // refresh layout.
        adapter.setOnLoadMoreListener(this,mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows carrying an ad view do nothing on click. Rows with adv == 1 open their link
                // as ActionInfo.网页, or without a link open ActionInfo.话题详情 by id. All other rows
                // open ActionInfo.动态详情 by id.
                if(list.get(position).getAdHutView()==null){
                    if(list.get(position).getAdv() == 1){
                        if(!StringUtils.isEmpty(list.get(position).getLink())){
                            ActionInfo info = new ActionInfo();
                            info.setUrl(list.get(position).getLink());
                            info.setActiontype(ActionInfo.网页);
                            JumpFragmentUtil.instance.startActivity(getContext(),info);
                        }else {
                            MobclickAgent.onEvent(getContext(), "click_circle_detail");
                            ActionInfo info = new ActionInfo();
                            info.setContentid(list.get(position).getId());
                            info.setActiontype(ActionInfo.话题详情);
                            JumpFragmentUtil.instance.startActivity(getContext(),info);
                        }

                    }else {
                        MobclickAgent.onEvent(getContext(), "click_circle_detail");
                        ActionInfo info = new ActionInfo();
                        info.setContentid(list.get(position).getId());
                        info.setActiontype(ActionInfo.动态详情);
                        JumpFragmentUtil.instance.startActivity(getContext(),info);
                    }
                }
            }
        });
        // setHeaderAndEmpty(true) keeps any header visible together with the empty view when the
        // list has no items.
        if(getArguments().getInt("type") == FRIEND){
            adapter.setEmptyView(R.layout.layout_empty_view);
            adapter.setHeaderAndEmpty(true);
        }else if(getArguments().getInt("type") == LOOKCIRCLE){
            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
            ((TextView)view1.findViewById(R.id.tv_empty)).setText("关注圈子");
            adapter.setEmptyView(view1);
            adapter.setHeaderAndEmpty(true);
            // For LOOKCIRCLE the empty view is tappable and opens ActionInfo.所有圈子.
            adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo info = new ActionInfo();
                info.setActiontype(ActionInfo.所有圈子);
                JumpFragmentUtil.instance.startActivity(getContext(),info);
            }
        });
        }
        mRefreshLayout.setRefreshViewHolder(holder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // Passing NORMAL as the default only matters when "type" is absent; getInt already returns
        // 0 (NORMAL) then, so both spellings behave alike.
        if(getArguments().getInt("type") == TOPICANDCIRCLE||getArguments().getInt("type",NORMAL) == LOCALCIRCLE||getArguments().getInt("type",NORMAL) == TOPIC){
            // Picking a sort in the header stores it as orderby, resets to page 1 and starts the
            // refresh animation, which reaches onBGARefreshLayoutBeginRefreshing and its getList
            // call.
            CircleDynamicHeadItem circleDynamicHeadItem = new CircleDynamicHeadItem(getContext(), new CircleDynamicHeadItem.CircleDynamicHeadItemRefresh() {
                @Override
                public void refresh(int type) {
                    request.setOrderby(type+"");
                    page = 1;
                    request.setPage(page+"");
                    mRefreshLayout.beginRefreshing();
                }
            });
            adapter.addHeaderView(circleDynamicHeadItem);
        }else if(getArguments().getInt("type") == LOOKCIRCLE){
            // Kept in a field so the RefreshEvent, UserEvent and CircleLocalFollowEvent handlers
            // can reload its circle data; it stays null for types without this header.
            circleNormalHeadItem = new CircleNormalHeadItem(getContext());
            circleNormalHeadItem.getCircleData();
            circleNormalHeadItem.getTopicData();
            adapter.addHeaderView(circleNormalHeadItem);
        }else if(getArguments().getInt("type")==NORMAL||getArguments().getInt("type")==RECOMMEND){
            circleNormalHeadItem = new CircleNormalHeadItem(getContext());
            circleNormalHeadItem.getCircleData();
            circleNormalHeadItem.getTopicData();
            // The banner is filled only when the cached ad info has a non-empty dynamic list.
            if(adAllInfo!=null&&adAllInfo.getDynamic()!=null&&adAllInfo.getDynamic().size()>0){
                circleNormalHeadItem.setBannerData(adAllInfo.getDynamic());
            }
            adapter.addHeaderView(circleNormalHeadItem);
        }
        if(getArguments().getInt("type") == MINE_INFORMATION){
            adapter.setEmptyView(R.layout.layout_empty_view);
            adapter.setHeaderAndEmpty(true);
        }else if(getArguments().getInt("type") == TOPICANDCIRCLE){
            adapter.setEmptyView(R.layout.layout_empty_view);
            adapter.setHeaderAndEmpty(true);
        }else if(getArguments().getInt("type") == TOPIC){
            adapter.setEmptyView(R.layout.layout_empty_view);
            adapter.setHeaderAndEmpty(true);
        }

    }
    CircleNormalHeadItem circleNormalHeadItem;
    @Override
    protected void loadData() {
        mStateView.showLoading();
        // A missing "type" falls back to NORMAL; the loading state is replaced by content in
        // onGetNewsListSuccess or by retry in onError.
        mPresenter.getList(getArguments().getInt("type",NORMAL),request);
    }

    @Override
    public void onGetNewsListSuccess(List<CircleInfo> circleInfoList,String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        if(page == 1){
            list.clear();
        }else {
            adapter.loadMoreComplete();
        }
        list.addAll(circleInfoList);
        if(circleInfoList.size()==0){
            adapter.loadMoreEnd();
        }else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        tip_view.show();
        if(list.size() == 0){
            mStateView.showRetry();
        }
        if(page > 1){
            page--;
            request.setPage(page+"");
            adapter.loadMoreFail();
        }
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING){
            mRefreshLayout.endRefreshing();
        }
    }




    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh always restarts from page 1; the list is then replaced in
        // onGetNewsListSuccess.
        page = 1;
        request.setPage(page+"");
        if (mPresenter != null)
            mPresenter.getList(getArguments().getInt("type",NORMAL),request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        // Returning false keeps the refresh layout out of its own loading-more state; paging comes
        // only from the adapter's load-more listener.
        return false;
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the call, and onError undoes it if that page fails.
        page++;
        request.setPage(page+"");
        mPresenter.getList(getArguments().getInt("type",NORMAL),request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the life of the fragment instance and released in onDestroy, so the
        // @Subscribe methods below receive events only between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleAddEvent event) {
        // The page is reset here, and beginRefreshing leads to the refresh delegate, which fetches
        // page 1.
        page = 1;
        request.setPage(page+"");
        mRefreshLayout.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // Login may have changed, so uid is re-read (blank when logged out) and the header's
        // circle data is reloaded before the list refreshes.
        page = 1;
        request.setPage(page+"");
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }else {
            request.setUid("");
        }
        if(circleNormalHeadItem!=null){
            circleNormalHeadItem.getCircleData();
        }
        mRefreshLayout.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        page = 1;
        request.setPage(page+"");
        // Same steps as for RefreshEvent: refresh uid from the current login, reload header
        // circles, then restart from page 1.
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }else {
            request.setUid("");
        }
        if(circleNormalHeadItem!=null){
            circleNormalHeadItem.getCircleData();
        }
        mRefreshLayout.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent event) {
        // Forwards the event's content id and tuid to report, which the presenter sends.
        report(event.getContentid(),event.getTuid());
    }

    public void report(String id,String commentuid){
        // A fresh request is used so the shared list query is left untouched; this needs a
        // logged-in user, because getUserInfo().getUid() is read without a check.
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setTuid(commentuid);
        request.setContentid(id);
        mPresenter.report(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleItemRefreshEvent event) {
        // Redraws only one row; the event's pos is passed straight to the adapter as a position.
        adapter.notifyItemChanged(event.getPos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleLocalFollowEvent event) {
        // Only the LOOKCIRCLE list reacts, by reloading its header's circle data.
        if(getArguments().getInt("type") == LOOKCIRCLE){
            if(circleNormalHeadItem!=null){
                circleNormalHeadItem.getCircleData();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InformationEvent event) {
        // Rebuilds the tid and discircle choice from the event rather than the arguments.
        // setTid(null) clears a tid left over from an earlier event. The first page is then
        // fetched directly with the loading state, without the pull-to-refresh animation.
        if(getArguments().getInt("type") == INFORMATION){
            if(!StringUtils.isEmpty(event.getTid())){
                request.setDiscircle("");
                request.setCid(getArguments().getString("cid"));
                request.setTid(event.getTid());
                request.setOrderby(getArguments().getString("orderby","0"));
            }else {
                request.setDiscircle("1");
                request.setCid(getArguments().getString("cid"));
                request.setTid(null);
                request.setOrderby(getArguments().getString("orderby","0"));
            }
            if(getArguments().getBoolean("isadopt")){
                request.setIsadopt("1");
            }
            page =1;
            request.setPage(""+page);
            mStateView.showLoading();
            mPresenter.getList(getArguments().getInt("type",NORMAL),request);
        }
    }
}
