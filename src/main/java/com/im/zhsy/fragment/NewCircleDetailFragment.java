/*
 * Shows one circle post with its paged list of replies and handles replying, liking, sharing and
 * delete-or-report. loadData asks the presenter for the post. onGetCircleDetailSuccess then fills
 * the header, builds the share dialog and requests the first reply page. onGetListSuccess and
 * onError keep the shared page counter in step for pull-to-refresh and adapter load-more. One
 * BaseRequest carries pid, version, uid and page for every list call. EventBus events for reply
 * taps, delete choices and refreshes arrive between onCreate and onDestroy.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleCommentReplyAdapter;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.item.CircleDetailHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.presenter.CircleReplyListPresenter;
import com.im.zhsy.presenter.view.CircleReplyListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.kc.openset.OSETInformation;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCircleDetailFragment extends NewBaseFragment<CircleReplyListPresenter>  implements CircleReplyListView, BGARefreshLayout.BGARefreshLayoutDelegate , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_zan)
    ContentTextView tv_zan;
    @BindView(R.id.tv_comment)
    ContentTextView tv_comment;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.iv_reply_share)
    ImageView iv_reply_share;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    NewCircleCommentReplyAdapter adapter;
    CircleDetailHeadItem circleDetailHeadItem;
    /**
     * Reused for every list request, so only its page is rewritten before each call; pid, version
     * and uid are set once in initView.
     */
    BaseRequest request = new BaseRequest();
    InputTextMsgDialog inputTextMsgDialog;

    /**
     * 1-based page of replies last requested: set to 1 on refresh, incremented on load-more and
     * stepped back by onError.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it must be cleared and filled in place,
     * never replaced, for notifyDataSetChanged to show the change.
     */
    private List<CircleReplyInfo> list = new ArrayList<>();
    ActionInfo actionInfo;
    /**
     * Null until the post detail arrives; the like button checks it before acting.
     */
    ApiCircleInfo apiCircleInfo;
    private ShareDialog shareDialog;
    /**
     * Set only when the cached ad config has a dynamicdetail entry.
     */
    private OSETInformation osetInformation;

    @Override
    protected CircleReplyListPresenter createPresenter() {
        return new CircleReplyListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_circledetail_new;
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(), "click_circle_detail");
        // The fragment arguments must hold an ActionInfo under "action". Without it the cast
        // yields null and getContentid throws.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        request.setPid(actionInfo.getContentid());
        request.setVersion("2.0");
        // Guests send list requests without a uid.
        if (AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // The header reports a successful like through this callback, which updates the bottom bar
        // count and switches to the filled icon. Likes started from tv_zan also go through the
        // header item and end up here.
        circleDetailHeadItem = new CircleDetailHeadItem(getActivity(), new CircleDetailHeadItem.PraseCircle() {
            @Override
            public void prase(String count) {
                tv_zan.setText(count);
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_two, 0, 0, 0);
            }
        });
        AdHubInfo adHubInfo=(AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());
        if(adHubInfo!=null&&adHubInfo.getDynamicdetail()!=null){
            osetInformation = OSETInformation.getInstance();
            circleDetailHeadItem.setBanner(getActivity(),osetInformation,adHubInfo.getDynamicdetail().getPlaceid());
        }

        request.setPage("" + page);
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewCircleCommentReplyAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        // Paging comes from the adapter's load-more on mRvNews, which calls onLoadMoreRequested.
        // The refresh layout's own load-more hook returns false.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The dialog is built once. Whatever the user sends goes to replyData, which reads
        // replyEvent to decide what is being replied to.
        if (inputTextMsgDialog==null){
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
        adapter.setEmptyView(R.layout.reply_empty);
        // Keeps the post header visible above the empty view when there are no replies.
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    public void onGetCircleDetailSuccess(ApiCircleInfo apiCircleInfo,String tm) {

        this.apiCircleInfo = apiCircleInfo;
        circleDetailHeadItem.showData(apiCircleInfo);

        // The header is added before the first list request, so replies always render below the
        // post.
        adapter.addHeaderView(circleDetailHeadItem);
        mPresenter.getList(request);
        // yue becomes 1 only for a logged-in user whose role is 99; it is passed to ShareDialog as
        // is.
        int yue = 0;
        if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getRole() == 99) {
            yue = 1;
        }
        shareDialog = new ShareDialog(getActivity(),apiCircleInfo.getData().getShare_tit(),apiCircleInfo.getData().getShare_des(),apiCircleInfo.getData().getShare_img(),apiCircleInfo.getData().getShare_url(),apiCircleInfo.getData().getUid(),  apiCircleInfo.getData().getId(),yue, R.style.dialog_center,actionInfo);

        // A count of 0 shows an empty label rather than "0".
        if (apiCircleInfo.getData().getReplycount() > 0) {
            tv_comment.setText("" + apiCircleInfo.getData().getReplycount());
        } else {
            tv_comment.setText("");
        }
        if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getUid().equals(apiCircleInfo.getData().getUid())) {
            tv_report.setVisibility(View.VISIBLE);
        } else {
            tv_report.setVisibility(View.VISIBLE);
        }
        tv_zan.setText("" + apiCircleInfo.getData().getPraisecount());
        if (apiCircleInfo.getData().getPraised() > 0) {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_two, 0, 0, 0);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
        }
    }

    @Override
    public void onGetListSuccess(List<CircleReplyInfo> list, String tm) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        if(page == 1) {
            this.list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        this.list.addAll(list);
        // a short page means there is nothing more to load
        if(list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
        // The scroll to the top is posted 100 ms later so the adapter change has been laid out
        // before the list jumps back to the header.
        if (page==1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRvNews.scrollToPosition(0);
                }
            }, 100);
        }
    }

    @Override
    public void onError() {
        // The retry view appears only when nothing has loaded yet. A failed later page leaves the
        // loaded replies on screen.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
        if(mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // Stepping page back means the next load-more asks for the same page again. Example: page
        // 3 fails, page becomes 2, the retry requests 3.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (osetInformation!=null){
            osetInformation.destory();
        }
    }

    /**
     * An empty message only shows a toast. With a replyEvent the reply goes to that reply's rid,
     * and type 1 also sets the recipient ruid; without one it replies to the post itself.
     */
    public void replyData(String msg){
        if (StringUtils.isEmpty(msg)){
            BaseTools.showToast("请输入回复内容");
            return;
        }
        // A separate request keeps reply fields out of the shared list request.
        BaseRequest request = new BaseRequest();
        if (replyEvent!=null){
            request.setRid(replyEvent.getRid());
            if (replyEvent.getType()==1){
                request.setRuid(replyEvent.getRruid());
            }
        }
        request.setPid(actionInfo.getContentid());
        request.setContent(msg);
        if (AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(request, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {
                ApiBaseInfo apiBaseInfo= (ApiBaseInfo) baseInfo;
                // On code 200 the RefreshEvent is also delivered to this fragment. replyEvent is
                // cleared and the list reloads from page 1; any other code shows the server's
                // retinfo.
                if (apiBaseInfo.getCode()==200){
                    EventBus.getDefault().post(new RefreshEvent());
                    replyEvent=null;
                    page = 1;
                    mRefreshLayout.beginRefreshing();
                }else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }

            @Override
            public void error(String s) {

            }
        });
    }


    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getDetail(actionInfo.getContentid());
    }

    @OnClick({R.id.iv_back,R.id.tv_report,R.id.tv_reply,R.id.iv_reply_share,R.id.tv_zan})
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.iv_back){
            getActivity().finish();
        }else if (view.getId()==R.id.tv_report){
            // tv_report and iv_reply_share open the same share dialog, which is null until the
            // detail has loaded, so taps before that do nothing.
            if (shareDialog!=null){
                shareDialog.show();
            }
        }else if (view.getId()==R.id.tv_reply){
            // Guests are sent to login instead of the input dialog.
            if (AppInfo.getInstance().isLogin()) {
                replyEvent = null;
                inputTextMsgDialog.show();
            } else {
                LoginUtil.instance.login(getContext());
            }
        }else if (view.getId()==R.id.iv_reply_share){
            if (shareDialog!=null){
                shareDialog.show();
            }
        }else if (view.getId()==R.id.tv_zan){
            if (apiCircleInfo!=null){
                // The like goes through the header item with type 1 and the post id; the result
                // reaches tv_zan through the PraseCircle callback.
                circleDetailHeadItem.praise(1,apiCircleInfo.getData().getId());
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start its own load-more.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh restarts at page 1, so onGetListSuccess clears the list. mPresenter is
        // checked because this can run through the refresh layout.
        page = 1;
        request.setPage(""+page);
        if(mPresenter != null) {
            mPresenter.getList(request);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; onError undoes it if the request fails.
        page++;
        request.setPage(""+page);
        mPresenter.getList(request);
    }

    @Override
    public void onCircleReplySuccess(ApiBaseInfo apiBaseInfo, String tm) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so this instance also gets events while
        // hidden or paused. That is why the reply and delete handlers check visibility.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The header item gets the fragment's destroy, resume and pause calls forwarded to it here
        // and below.
        if (circleDetailHeadItem!=null){
            circleDetailHeadItem.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        // Both dialogs are dismissed so neither stays on screen after the fragment is destroyed.
        if (shareDialog!=null){
            shareDialog.dismiss();
        }
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (circleDetailHeadItem!=null){
            circleDetailHeadItem.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (circleDetailHeadItem!=null){
            circleDetailHeadItem.onPause();
        }
    }


    /**
     * Set by a tap on a reply and cleared after a successful send or by the bottom reply button.
     */
    private ReplyEvent replyEvent;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent replyEvent) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        this.replyEvent = replyEvent;
        inputTextMsgDialog.setHint("回复:" + replyEvent.getRname());
        inputTextMsgDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent deleteEvent) {
        // The owner of the post deletes it and closes the screen after the server answers. Anyone
        // else sends a report instead. Only the visible, resumed instance sends the request.
        if (!(this.getUserVisibleHint()&&this.isResumed())) {
            return;
        }
        // The event's tuid is compared with the logged-in user's uid to pick delete or report.
        if (deleteEvent.getTuid().equals(AppInfo.getInstance().getUserInfo().getUid())) {
            HttpUtil.instance.deleteCircle(deleteEvent.getContentid(), new HttpUtil.ResultInterface() {
                @Override
                public void success(BaseInfo baseInfo) {
                    // The screen closes only after the server answers success; an error leaves it
                    // open.
                    getActivity().finish();
                }

                @Override
                public void error(String s) {

                }
            });
        } else {
            HttpUtil.instance.reportCircle(deleteEvent.getContentid(), deleteEvent.getTuid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // No visibility check here: every registered instance restarts its list from page 1.
        mRefreshLayout.beginRefreshing();
    }

}
