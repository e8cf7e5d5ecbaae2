/*
 * Shows a paged, full-screen list of videos for the content id passed in the "action" argument.
 * Pages are loaded through the presenter's getVedioList and added to a shared list that backs the
 * adapter. Pull-down refresh resets the page to 1 and replaces the list, the adapter's load-more
 * callback moves to the next page, and onError rolls that move back. Reply, comment-list, read and
 * share requests arrive as main-thread EventBus events. These events set the current actionInfo
 * and reply target (pid, replyUid), which replyData reads when the input dialog sends text.
 */
package com.im.zhsy.vedio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.ShareEvent;
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.fragment.NewBaseFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.presenter.NewsDetailPresenter;
import com.im.zhsy.presenter.view.NewDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewsReplyListDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VedioFragment extends NewBaseFragment<NewsDetailPresenter> implements NewDetailView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    private NewMainAdapter adapter;
    PagerLayoutManager layoutManager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Shared by the initial load, refresh and load-more, so the uid and content id set in initView
     * and loadData stay on every later page request; replyData builds its own request instead.
     */
    BaseRequest request = new BaseRequest();
    /**
     * One-based page counter; while it is 1, the next success replaces the list rather than adding
     * to it.
     */
    private  int page=1;
    /**
     * Target of a reply to an existing reply; replyData sends these only when both are non-empty,
     * and a REPLY event clears them so the message goes to the video itself.
     */
    private String pid, replyUid;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    ActionInfo actionInfo;
    @Override
    protected void loadData() {
        // Reads actionInfo, so initView must already have filled it from the arguments.
        request.setPage(""+page);
        request.setContentid(actionInfo.getContentid());
        mPresenter.getVedioList(request);

    }
    @Override
    public void onGetNewsListSuccess(List<NewsContent> newsList, String msg) {
        mRefreshLayout.endRefreshing();
        // On the first page the old items are dropped so a refresh replaces them; later pages only
        // end the adapter's loading state.
        if(page==1) {
            list.clear();
        }else {
            adapter.loadMoreComplete();
        }
        list.addAll(newsList);
        // An empty page marks the end, so the adapter stops asking for more; for example, if page
        // 3 returns nothing, pages 1 and 2 stay shown.
        if(newsList.size()==0){
            adapter.loadMoreEnd();
        }else{
            adapter.setEnableLoadMore(true);
        }
        // list is the same instance handed to the adapter in initView, so notifying is enough to
        // show the new items.
        adapter.notifyDataSetChanged();
    }
    List<NewsContent> list=new ArrayList<>();

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only the page is reset; the content id set in loadData stays in request.
        page=1;
        request.setPage(""+page);
        mPresenter.getVedioList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves loading more to the adapter's own load-more listener.
        return false;
    }

    @Override
    public void onReplySuccess(ApiBaseInfo apiBaseInfo, String msg) {

    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo newsInfo, String msg) {

    }

    @Override
    public void onGetReplyListSuccess(List<ReplyInfo> replyInfoList, int total, String msg) {

    }

    @Override
    public void onActivityDetailSuccess(ActivityInfo activityInfo, String msg) {

    }

    @Override
    public void onActivityAwardMoneySuccess(ApiActivityInfo apiActivityInfo, String msg) {

    }

    @Override
    public void onError() {
        mRefreshLayout.endRefreshing();
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page: if page
        // 3 fails, page drops back to 2 and the next request is 3 again. A failed first page or
        // refresh only stops the refresh indicator.
        if(page>1&&adapter.isLoading()){
            page-=1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is made; onError reverts it if loading fails.
        page+=1;
        request.setPage(""+page);
        mPresenter.getVedioList(request);
    }
    @Override
    protected void initView(View view) {
        // Guests get no uid in the list request.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        mRefreshLayout.setDelegate(this);
        layoutManager=new PagerLayoutManager(getActivity());
        mRvNews.setLayoutManager(layoutManager);
        // 为刷新控件设置样式
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.tv0);
        refreshViewHolder.setPullDownRefreshTextColor(R.color.white);
        refreshViewHolder.setPullDownRefreshText("下拉推荐");
        refreshViewHolder.setReleaseRefreshText("松开推荐");
        refreshViewHolder.setRefreshingText("推荐中");
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // The input dialog is created once and always sends its text to replyData; the pid and
        // replyUid chosen by the latest event decide whether it answers the video or a reply.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });

        }
        adapter = new NewMainAdapter(list,getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,mRvNews);
        // The adapter is told of page changes by the pager layout manager.
        layoutManager.setOnPageChangeListener( adapter);



    }
    InputTextMsgDialog inputTextMsgDialog;


    public  void replyData( String msg){
        if(!AppInfo.getInstance().isLogin()){
                LoginUtil.instance.login(getContext());
        }
        if (StringUtils.isEmpty(msg)) {
            BaseTools.showToast("回复内容不能为空");
            return;
        }
        BaseRequest request = new BaseRequest();
        // contentid, actiontype and title come from whichever actionInfo the latest event set, not
        // necessarily the fragment's initial argument.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype(actionInfo.getActiontype() + "");
        request.setReply(msg);
        request.setTitle(actionInfo.getTitle());
        // Only when both are set is this a reply to another reply; otherwise it is a top-level
        // reply to the content.
        if (!StringUtils.isEmpty(pid) && !StringUtils.isEmpty(replyUid)) {
            request.setPid(pid);
            request.setUserid(replyUid);

        }
        mPresenter.reply(request);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // its whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Lets the adapter free what it holds before the fragment goes away.
            adapter.release();
        }
        EventBus.getDefault().unregister(this);

        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }
    NewsReplyListDialog replyListDialog;
    private String replyListContentid;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VedioReplyEvent event) {
        // REPLY opens the input dialog for a top-level reply, COMMENT shows the reply list for the
        // event's video, and READ reports the watch duration; other types are ignored.
        if(event.getType()==VedioReplyEvent.REPLY) {

            if(!AppInfo.getInstance().isLogin()){
                    // Guests are sent to login and the input dialog is not opened.
                    LoginUtil.instance.login(App.getInstance());
                    return;
            }
            actionInfo = event.getActionInfo();
            pid = null;
            replyUid = null;
            inputTextMsgDialog.show();
        }else if(event.getType()==VedioReplyEvent.COMMENT){
            actionInfo = event.getActionInfo();
            // Created on the first type-1 event and reused for later ones on the same video.
            if (replyListDialog == null || !("" + actionInfo.getContentid()).equals(replyListContentid)) {
                // The dialog is rebuilt when the event's content id differs from the one it was
                // last built for. Switching from video A to B creates a new dialog, while opening
                // B again reuses it.
                replyListContentid = "" + actionInfo.getContentid();
                replyListDialog = new NewsReplyListDialog(getActivity(), actionInfo, R.style.dialog_release, new NewsReplyListDialog.TotalCountListener() {
                    @Override
                    public void count(int count) {

                    }
                }, new NewsReplyListDialog.CommentListener() {
                    @Override
                    public void comment() {

                    }
                });
            }
            replyListDialog.show();
        }else if(event.getType()==VedioReplyEvent.READ){
                mPresenter.vedioRead(""+event.getActionInfo().getContentid(), event.getDuration());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareEvent event) {
        FragmentActivity activity = getActivity();
        // A new share dialog is built for each event from its share info.
        ShareDialog dialog = new ShareDialog(activity, event.getShareInfo().getTitle(), event.getShareInfo().getDes(),
                event.getShareInfo().getImage(), event.getShareInfo().getUrl(), R.style.dialog_center);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ReplyEvent event) {
        if(!AppInfo.getInstance().isLogin()){
                LoginUtil.instance.login(App.getInstance());
                return;
        }
        // The hint names the person being answered; pid and replyUid then make the next replyData
        // call a reply to that reply.
        inputTextMsgDialog.setHint("回复：" + event.getRname());
        inputTextMsgDialog.show();
        pid = event.getRid();
        replyUid = event.getRruid();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vedio_main;
    }

}
