/*
 * Shows one village news detail. The ActionInfo in the fragment arguments supplies the content id,
 * loadData asks VillageNewsListPresenter for the detail, and onGetNewsDetailSuccess hands it to a
 * header item whose load callback switches the state view to content. The header sits above a
 * reply list in rv_comment. Toolbar clicks go to onClick, which scrolls between header and replies
 * or opens the comment input or a dialog. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, taking share, reply and font-size events on the main thread.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsReplyAdapter;
import com.im.zhsy.event.HomeVedioShareEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.TypefaceEvent;
import com.im.zhsy.item.HomeNewsVillageDetailHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.presenter.VillageNewsListPresenter;
import com.im.zhsy.presenter.base.StateView;
import com.im.zhsy.presenter.view.NewsListView;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewShareDialog;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.TypefaceDialog;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewsVillageDetailFragment extends NewBaseFragment<VillageNewsListPresenter> implements NewsListView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_comment)
    PowerfulRecyclerView rv_comment;
    private NewHomeNewsReplyAdapter replyAdapter;
    List<ReplyInfo> replyInfoList = new ArrayList<>();

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_reply)
    ImageView iv_reply;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(R.id.iv_reply_share)
    ImageView iv_reply_share;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.iv_typeface)
    ImageView iv_typeface;
    @BindView(R.id.iv_app)
    ImageView iv_app;
    @BindView(R.id.rl_task)
    RelativeLayout rl_task;
    @BindView(R.id.tv_num)
    ContentTextView tv_num;
    @BindView(R.id.tv_num_text)
    ContentTextView tv_num_text;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    InputTextMsgDialog inputTextMsgDialog;


    ActionInfo actionInfo;
    /**
     * Target of the next reply: tv_reply clears it for a top-level comment, and a ReplyEvent sets
     * it when replying to a person.
     */
    private String pid;
    private String replyUid;
    List<ShareInfo> shareInfoList = new ArrayList<>();

    /**
     * Reply page counter: a retry resets it to 1 and each load-more request advances it.
     */
    private int page = 1;
    NewShareDialog shareDialog;
    GoodView mGoodView;
    private ApiNewsInfo data;
    HomeNewsVillageDetailHeadItem homeNewsDetailHeadItem;
    boolean isFirst = true;

    @Override
    public View getStateViewRoot() {
        // The loading, retry and content states are all shown inside fl_content.
        return fl_content;
    }

    @Override
    protected VillageNewsListPresenter createPresenter() {
        return new VillageNewsListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void initView(View v) {
        // This variant shows iv_app and hides the font button, bottom bar and top share button;
        // font size can still change through a TypefaceEvent.
        iv_app.setVisibility(View.VISIBLE);
        iv_typeface.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        MobclickAgent.onEvent(getActivity(), "click_detail_news");

        // The arguments must hold a Serializable ActionInfo under "action"; without it, the later
        // getContentid calls throw NullPointerException.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        shareInfoList.add(new ShareInfo(R.drawable.icon_share_card, "分享卡片", ShareInfo.分享卡片));

        shareInfoList.add(new ShareInfo(R.drawable.icon_share_typeface, "调整字号", ShareInfo.调整字号));

        replyAdapter = new NewHomeNewsReplyAdapter(replyInfoList, actionInfo, getContext());
        rv_comment.setAdapter(replyAdapter);
        // The header is added before any data, so adapter position 0 is the header; the scroll
        // logic in onClick relies on this.
        homeNewsDetailHeadItem = new HomeNewsVillageDetailHeadItem(getActivity());
        replyAdapter.addHeaderView(homeNewsDetailHeadItem);
        replyAdapter.setEnableLoadMore(true);
        // The adapter is given rv_comment so it can notice when that list is scrolled to its end.
        replyAdapter.setOnLoadMoreListener(this, rv_comment);
        // With this set to true, the header stays visible even while there are no replies.
        replyAdapter.setHeaderAndEmpty(true);


        // The null check means the input dialog is built once per fragment instance.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                }
            });

        }

        // The box starts checked when NewsRecordHelper has this content id recorded as collected
        // under the news-detail type.
        if (NewsRecordHelper.isCollect(ActionInfo.新闻详情, actionInfo.getContentid())) {
            cb_collect.setChecked(true);
        }
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
                page = 1;
            }
        });

    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(actionInfo.getContentid());
        // The loading view stays until the header item reports that its content has finished
        // loading, and onError switches it to retry.
        mStateView.showLoading();
        mPresenter.getNewsDetail(baseRequest);

    }

    /**
     * Left empty because this screen requests only a single detail, not a news list.
     */
    @Override
    public void onGetNewsListSuccess(List<NewsContent> newsContentList, String listsum) {

    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo detailInfo, String numstr) {
        // The detail is stored in a field as well as being handed to the header.
        this.data=detailInfo;
        homeNewsDetailHeadItem.onReceiveData(detailInfo, actionInfo, getContext(), new HomeNewsVillageDetailHeadItem.LoadWebListener() {
            @Override
            public void onLoadFinished() {
                mStateView.showContent();
            }
        });
    }


    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_reply, R.id.iv_share, R.id.iv_reply_share, R.id.tv_reply, R.id.cb_collect, R.id.iv_typeface})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_reply) {
            MobclickAgent.onEvent(getActivity(), "click_detail_reply");
            // The jump only works with a LinearLayoutManager; with any other layout manager the
            // tap only logs the event.
            RecyclerView.LayoutManager layoutManager = rv_comment.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                //获取第一个可见view的位置
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Example: when only the header is visible (first = last = 0), the list jumps to
                // position 1, the first reply. Any other range, such as 0 to 3 or 2 to 5, returns
                // to the top.
                if (firstItemPosition == 0 && lastItemPosition == 0) {
                    //只有头部可见时跳到评论区，否则回到顶部
                    rv_comment.scrollToPosition(1);

                } else {
                    rv_comment.scrollToPosition(0);
                }
            }
        } else if (v.getId() == R.id.tv_reply) {
            MobclickAgent.onEvent(getActivity(), "clcik_detail_comment");
            // Clearing these makes the next message a top-level comment instead of a reply to the
            // last ReplyEvent target.
            pid = null;
            replyUid = null;
            // Logged-out users are sent to login through the application instance instead of
            // seeing the input dialog.
            if (AppInfo.getInstance().isLogin()) {
                inputTextMsgDialog.show();
            } else {
                LoginUtil.instance.login(App.getInstance());
            }

        } else if (v.getId() == R.id.iv_share) {
            MobclickAgent.onEvent(getActivity(), "click_detail_fenxiang");
            // The dialog is checked for null before show, so a tap before it exists does nothing.
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (v.getId() == R.id.iv_reply_share) {
            MobclickAgent.onEvent(getActivity(), "click_detail_fenxiang");
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (v.getId() == R.id.iv_typeface) {
            // Each tap builds a new font-size dialog.
            new TypefaceDialog(getActivity(), R.style.dialog_center).show();
        }

    }


    @Override
    public void onLoadMoreRequested() {
        // Only advances the page counter.
        page++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so events arrive even when the
        // fragment is hidden or paused; the ReplyEvent handler filters for that itself.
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
        // The input dialog is dismissed so it does not stay on screen after the fragment is gone.
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioShareEvent event) {
        // Any exception, such as a null payload from getData or a detached activity, is swallowed,
        // so the share dialog simply does not open.
        try {
            new ShareDialog(getActivity(), event.getData().getShare_tit(), event.getData().getShare_des(), event.getData().getShare_img(), event.getData().getShare_url(), R.style.dialog_center).show();
        } catch (Exception e) {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        if (AppInfo.getInstance().isLogin()) {
            // The hint names the person being replied to, and pid and replyUid record that target
            // for the message typed next.
            inputTextMsgDialog.setHint("回复：" + event.getRname());
            inputTextMsgDialog.show();
            pid = event.getRid();
            replyUid = event.getRruid();
        } else {
            // Same login path as tv_reply for users who are not logged in.
            LoginUtil.instance.login(App.getInstance());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TypefaceEvent event) {
        try {
            // Swallowed exceptions cover, for example, an event that arrives after onCreate but
            // before initView has created the header item.
            homeNewsDetailHeadItem.setTypeface(event.getSizeInfo());
        } catch (Exception e) {

        }
    }
}
