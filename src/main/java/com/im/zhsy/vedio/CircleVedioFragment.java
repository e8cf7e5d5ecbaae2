/*
 * Shows the video items of one content id in a recycler driven by PagerLayoutManager, with
 * pull-to-refresh and adapter-driven paging. initView builds the views, the adapter and the reply
 * input dialog; loadData and the refresh and load-more callbacks send the shared request to the
 * presenter, whose callbacks replace or append to the shared list and roll back the page on
 * failure. EventBus events from the items open the comment input, the comment list or the share
 * dialog; subscription starts in onCreate and ends in onDestroy. Entered text goes through
 * replyData to the server, and a successful reply reloads from page 1. actionInfo starts from the
 * fragment arguments and is replaced by item events to target replies.
 */
package com.im.zhsy.vedio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.ShareEvent;
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.fragment.NewBaseFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.presenter.CircleListPresenter;
import com.im.zhsy.presenter.view.CircleListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewCircleReplyListDialog;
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

public class CircleVedioFragment extends NewBaseFragment<CircleListPresenter> implements CircleListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    PagerLayoutManager layoutManager;
    private NewCircleVedioAdapter adapter;
    /**
     * Reused for every feed load; uid, id and page are set on it, and the page string always
     * mirrors the page field before a request.
     */
    BaseRequest request = new BaseRequest();
    /**
     * 1-based page number: raised before each load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    /**
     * Owned here and shared with the adapter; it is changed in place and then the adapter is
     * notified.
     */
    List<CircleInfo> list = new ArrayList<>();
    NewCircleReplyListDialog replyListDialog;
    ActionInfo actionInfo;
    InputTextMsgDialog inputTextMsgDialog;
    private ReplyEvent replyEvent;//回复时记录回复人
    /**
     * Compared by reference, so a different ActionInfo object, even for the same content, builds a
     * new list dialog.
     */
    private ActionInfo replyListAction;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vedio_main;
    }


    @Override
    protected CircleListPresenter createPresenter() {
        return new CircleListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // The arguments must carry an ActionInfo under "action"; loadData takes the feed id from
        // it.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);//设置状态栏颜色

        mRefreshLayout.setDelegate(this);
        layoutManager = new PagerLayoutManager(getActivity());
        mRvNews.setLayoutManager(layoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        // 设置下拉刷新的风格
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.tv0);
        refreshViewHolder.setPullDownRefreshTextColor(R.color.white);
        refreshViewHolder.setPullDownRefreshText("下拉推荐");
        refreshViewHolder.setReleaseRefreshText("松开推荐");
        refreshViewHolder.setRefreshingText("推荐中");
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // Created once; its callback sends the entered text to replyData, which reads the reply
        // target from replyEvent and actionInfo.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }

        adapter = new NewCircleVedioAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, mRvNews);
        // The adapter receives page changes from the layout manager.
        layoutManager.setOnPageChangeListener(adapter);
    }

    @Override
    protected void loadData() {
        request.setPage(page + "");
        // The feed id is set only here, so later events that replace actionInfo change the reply
        // target but not which feed is loaded.
        request.setId(actionInfo.getContentid());
        mPresenter.getVedioList(request);
    }

    @Override
    public void onGetNewsListSuccess(List<CircleInfo> apiInfo, String msg) {
        mRefreshLayout.endRefreshing();
        // Page 1 replaces the list, later pages append; an empty result ends load-more, e.g. page
        // 3 returning 0 items leaves the list as it was and shows the end state.
        if (page == 1) {
            list.clear();
        } else {
            adapter.loadMoreComplete();
        }
        list.addAll(apiInfo);
        if (apiInfo.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        mRefreshLayout.endRefreshing();
        // Rolling the page back makes the next load-more ask for the same page again, e.g. page 3
        // fails, page becomes 2, and the retry raises it to 3; a failed page 1 only stops the
        // refresh indicator.
        if (page > 1) {
            page--;
            request.setPage(page + "");
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh keeps the request's id and uid and only resets the page.
        page = 1;
        request.setPage(page + "");
        mPresenter.getVedioList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves the refresh layout's own load-more unused; paging comes from the
        // adapter through onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        request.setPage(page + "");
        mPresenter.getVedioList(request);
    }
    public void replyData(String content) {
        if (StringUtils.isEmpty(content)) {
            BaseTools.showToast("请输入回复内容");
            return;
        }
        // A separate request from the feed one: rid comes from replyEvent, ruid only when its type
        // is 1, and pid from the actionInfo set by the last item event.
        BaseRequest request = new BaseRequest();
        if (replyEvent != null) {
            request.setRid(replyEvent.getRid());
            if (replyEvent.getType() == 1) {
                request.setRuid(replyEvent.getRruid());
            }
        }
        request.setPid(actionInfo.getContentid());// 回复的ID
        request.setContent(content);
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(request, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo info) {
                ApiBaseInfo apiBaseInfo = (ApiBaseInfo) info;
                if (apiBaseInfo.getCode() == 200) {
                    EventBus.getDefault().post(new RefreshEvent());
                    // Clearing the target makes the next entry a comment on the video; resetting
                    // page makes the refresh start from the first page.
                    replyEvent=null;
                    page = 1;
                    mRefreshLayout.beginRefreshing();
                } else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriptions last as long as the
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only once initView has run, hence the check before releasing it.
        if (adapter != null) {
            adapter.release();
        }
        EventBus.getDefault().unregister(this);
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VedioReplyEvent event) {
        // Commenting requires a login; the event's item becomes the pid target, and clearing
        // replyEvent makes the text a comment rather than a reply.
        if(event.getType() == VedioReplyEvent.REPLY){//评论
            if(!AppInfo.getInstance().isLogin()){
                LoginUtil.instance.login(App.getInstance());
                return;
            }
            actionInfo = event.getActionInfo();
            replyEvent = null;
            inputTextMsgDialog.show();
        }else if(event.getType() == VedioReplyEvent.COMMENT){//评论列表
            actionInfo = event.getActionInfo();
            // The list dialog is created on first use and reused for later events on the same item.
            if(replyListDialog == null || replyListAction != actionInfo){
                replyListAction = actionInfo;
                replyListDialog = new NewCircleReplyListDialog(getActivity(), actionInfo, R.style.dialog_release,new NewCircleReplyListDialog.TotalCountListener(){
                    @Override
                    public void count(int count) {
                    }
                },new NewCircleReplyListDialog.CommentListener(){
                    @Override
                    public void comment() {
                    }
                });
            }

            replyListDialog.show();
        }else if(event.getType() == VedioReplyEvent.READ){

        }
    }
    /**
     * 分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareEvent event) {
        // A new share dialog is built for every event from the event's title, description, image
        // and url.
        ShareDialog dialog = new ShareDialog(getActivity(), event.getShareInfo().getTitle(), event.getShareInfo().getDes(), event.getShareInfo().getImage(), event.getShareInfo().getUrl(),R.style.dialog_center);
        dialog.show();
    }
    /**
     * 回复评论
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        if(!AppInfo.getInstance().isLogin()){
            LoginUtil.instance.login(App.getInstance());
            return;
        }
        // Only a comment of the open list is replied to; the feed's own reply button (whose rid
        // is the video's id) comments on the video.
        replyEvent = replyListDialog != null && replyListDialog.isShowing() ? event : null;
        // The hint shows whose comment is being answered.
        inputTextMsgDialog.setHint("回复："+event.getRname());
        inputTextMsgDialog.show();
    }
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is bound; it closes the hosting activity.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }
}
