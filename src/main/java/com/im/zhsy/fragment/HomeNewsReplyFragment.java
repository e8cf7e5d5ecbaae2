/*
 * Shows the paged comment list for one piece of content and lets a signed-in user post a comment
 * or reply to another comment. initView reads the ActionInfo argument, fills the shared request,
 * and wires up the adapter, pull-to-refresh and the input dialog. loadData, refresh, retry and
 * load more all send that request to NewsDetailPresenter, whose callbacks refill the list. page is
 * the next page to request: refresh, retry and a successful reply reset it to 1, and each list
 * result advances it. Reply targets arrive as ReplyEvent over EventBus, registered from onCreate
 * to onDestroy, and are kept in pid and replyUid until the next send.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsReplyAdapter;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.presenter.NewsDetailPresenter;
import com.im.zhsy.presenter.base.StateView;
import com.im.zhsy.presenter.view.NewDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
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

public class HomeNewsReplyFragment extends NewBaseFragment<NewsDetailPresenter>  implements NewDetailView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tip_view)
    NewsTipView tip_view;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView rv_comment;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;


    ActionInfo actionInfo;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    List<ReplyInfo> replyInfoList = new ArrayList();
    private NewHomeNewsReplyAdapter replyAdapter;
     /**
      * Next page to request, starting at 1; it is sent as text in request.
      */
     private int page = 1;

    /**
     * Created once in initView; its send callback goes to replyData.
     */
    InputTextMsgDialog inputTextMsgDialog;

    @Override
    public View getStateViewRoot() {
        // The loading and retry states are drawn inside fl_content.
        return fl_content;
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    protected void initView(View contentView) {

        MobclickAgent.onEvent(getActivity(), "click_detail_news");

        // The fragment must be given an ActionInfo under "action"; its content id keys every
        // comment request.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");

        request.setPage(page+"");
        request.setContentid(actionInfo.getContentid());

        // Type and uid are added only when present, so a viewer who is not signed in sends no uid.
        if (!StringUtils.isEmpty(actionInfo.getType())) {
            request.setType(actionInfo.getType());
        }

        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }



        rl_bottom.setVisibility(View.VISIBLE);
        replyAdapter = new NewHomeNewsReplyAdapter(replyInfoList,actionInfo,getContext());

        rv_comment.setAdapter(replyAdapter);

        // Paging is driven by the adapter: when the list scrolls to its end, the adapter calls
        // onLoadMoreRequested.
        replyAdapter.setEnableLoadMore(true);
        replyAdapter.setOnLoadMoreListener(this,rv_comment);
        // With no comments the reply_empty layout shows, and setHeaderAndEmpty keeps headers
        // visible alongside it.
        replyAdapter.setEmptyView(R.layout.reply_empty);
        replyAdapter.setHeaderAndEmpty(true);

        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(rv_comment);

        // The guard keeps a single dialog per fragment instance if initView runs again.
        if (inputTextMsgDialog==null){
            inputTextMsgDialog = new InputTextMsgDialog(getContext(),R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                     replyData(msg);
                }
            });
        }

        // Retry restarts from page 1 and shows the loading state again through loadData.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                page = 1;
                request.setPage(page+"");
                loadData();
            }
        });

    }


    /**
     * Shared list request, reused by every list load; after initView only its page changes. It is
     * created with the fragment, before initView fills it.
     */
    BaseRequest request = new BaseRequest();

    /**
     * 回复
     */
    public void replyData(String msg) {
        // Empty text is refused with a toast, and no request is sent.
        if (StringUtils.isEmpty(msg)) {
            BaseTools.showToast("回复内容不能为空");
            return;
        }
        // A separate request keeps the reply fields out of the shared list request. It needs a
        // signed-in user, and both callers show the dialog only after a login check.
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype(actionInfo.getActiontype()+"");
        request.setReply(msg);
        request.setTitle(actionInfo.getTitle());

        // Both values are set only after a ReplyEvent, and the post then replies to comment pid by
        // user replyUid; otherwise it is a top-level comment on the content.
        if (!StringUtils.isEmpty(pid)&&!StringUtils.isEmpty(replyUid)){
            request.setPid(pid);
            request.setUserid(replyUid);
        }
        showDialog("评价中");
        mPresenter.reply(request);
    }
    /**
     * 请求事件
     */
    @Override
    protected void loadData() {
        mStateView.showLoading();
        loadCommentData();
    }

    private void loadCommentData() {
        mPresenter.getComment(request);
    }

    @Override
    public void onReplySuccess(ApiBaseInfo info, String type) {
        dismissDialog();
        // Both dialogs close whatever the result. On code 200 the list reloads from page 1 so the
        // new comment shows; otherwise the server's message is shown.
        inputTextMsgDialog.dismiss();
        if (info.getCode() == 200) {
            page = 1;
            request.setPage(page+"");
            loadCommentData();
        } else {
            BaseTools.showToast(info.getRetinfo());
        }
    }

    @Override
    public void onGetReplyListSuccess(List<ReplyInfo> result, int countpage, String type) {
        mStateView.showContent();
        mRefreshLayout.endRefreshing();
        // Page 1 replaces the list and later pages append. Example: the first load sends page 1,
        // clears, adds the results and leaves page at 2, so the next load more asks for page 2.
        if (page==1)
        this.replyInfoList.clear();
        page++;
        this.replyInfoList.addAll(result);
        replyAdapter.notifyDataSetChanged();
        // Fewer than 10 results marks the end of the list. For example, 7 items stop further
        // loading, while exactly 10 keep it on and the next page is requested, even if that page
        // is empty.
        if (result.size()<10){
            replyAdapter.loadMoreEnd();
        }else {
            replyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError() {
        // Shows the retry view; its handler reloads from page 1.
        mStateView.showRetry();
    }

    /**
     * This and the next three NewDetailView callbacks do nothing on this screen.
     */
    @Override
    public void onGetNewsListSuccess(List<NewsContent> result, String type) {

    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo result, String type) {

    }

    @Override
    public void onActivityDetailSuccess(ActivityInfo result, String type) {

    }

    @Override
    public void onActivityAwardMoneySuccess(ApiActivityInfo result, String type) {

    }

    @OnClick({R.id.tv_reply})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reply) {
            MobclickAgent.onEvent(getActivity(), "clcik_detail_comment");
            // Clearing the target makes the next send a top-level comment rather than a reply to
            // the last chosen comment.
            pid =null;
            replyUid= null;
            if (AppInfo.getInstance().isLogin()) {
                inputTextMsgDialog.show();
            } else {
                // A user who is not signed in gets the login flow instead of the input dialog.
                LoginUtil.instance.login(App.getInstance());
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
         page = 1;
        request.setPage(page+"");
        // The request is skipped when no presenter is set.
        if (mPresenter != null) {
            mPresenter.getComment(request);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from starting its own load-more; paging goes
        // through onLoadMoreRequested instead.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points past the last page received, so this asks for the next one.
        request.setPage(page+"");
         loadCommentData();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and paired with unregister in onDestroy;
        // events that arrive while the fragment is hidden are filtered in the handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Target comment id and its author's uid from the last ReplyEvent; null for a plain comment.
     */
    private String pid,replyUid;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        if (AppInfo.getInstance().isLogin()) {
            // The hint names the user being replied to; replyData reads pid and replyUid when the
            // text is sent.
            inputTextMsgDialog.setHint("回复："+event.getRname());
            inputTextMsgDialog.show();
            pid = event.getRid();
            replyUid = event.getRruid();
        } else {
            LoginUtil.instance.login(App.getInstance());
        }
    }
}
