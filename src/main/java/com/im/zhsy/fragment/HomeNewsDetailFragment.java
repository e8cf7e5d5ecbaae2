/*
 * Shows one news article with its comments as a single RecyclerView list, where the header holds
 * the article and the rows hold replies. loadData sends three presenter requests: the article
 * detail, the first comment page and the linked activity info. The presenter answers through the
 * NewDetailView callbacks, which fill the header, page the comments, and set up sharing,
 * collecting and reading aloud. State shared between these paths includes page (the next comment
 * page), data (the loaded article, null until it arrives) and pid/replyUid (the comment being
 * answered). EventBus events posted elsewhere reach this screen for reply taps, font size, sharing
 * and reading aloud.
 */
package com.im.zhsy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsReplyAdapter;
import com.im.zhsy.event.HomeVedioShareEvent;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.SpeakEvent;
import com.im.zhsy.event.TypefaceEvent;
import com.im.zhsy.item.HomeNewsDetailHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.presenter.NewsDetailPresenter;
import com.im.zhsy.presenter.base.StateView;
import com.im.zhsy.presenter.view.NewDetailView;
import com.im.zhsy.service.FloatingBroadCastDisplayService;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewShareDialog;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.RedEnvelopesDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TypefaceDialog;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.kc.openset.OSETInformation;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NewDetailView so presenter results land here, and RequestLoadMoreListener so the
 * adapter can ask for the next comment page when the list is scrolled to its end.
 */
public class HomeNewsDetailFragment extends NewBaseFragment<NewsDetailPresenter> implements NewDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.iv_reply)
    ImageView iv_reply;

    @BindView(R.id.iv_reply_share)
    ImageView iv_reply_share;

    @BindView(R.id.cb_collect)
    CheckBox cb_collect;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_news_detail;
    }

    @BindView(R.id.rv_comment)
    PowerfulRecyclerView rv_comment;

    /**
     * Backing list owned by replyAdapter; it is only cleared and appended in place and then
     * notifyDataSetChanged is called, so the adapter always sees the same list object.
     */
    List<ReplyInfo> replyInfoList = new ArrayList<>();

    private NewHomeNewsReplyAdapter replyAdapter;

    /**
     * Id of the comment being answered; with replyUid it is set by a ReplyEvent and cleared by a
     * tap on tv_reply, and replyData sends both only when both are non-empty.
     */
    private String pid;

    private String replyUid;

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @BindView(R.id.iv_typeface)
    ImageView iv_typeface;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_app)
    ImageView iv_app;

    @BindView(R.id.tv_reply)
    TextView tv_reply;

    /**
     * Read from the fragment arguments under the key action; supplies the content id, action type
     * and type used by every request below.
     */
    ActionInfo actionInfo;

    /**
     * Next comment page to request; starts at 1, goes up by one after each list arrives, and is
     * set back to 1 to reload from the top.
     */
    private int page = 1;

    HomeNewsDetailHeadItem homeNewsDetailHeadItem;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    InputTextMsgDialog inputTextMsgDialog;

    NewShareDialog shareDialog;

    /**
     * Kept so onDestroy can release the ad instance when the detail response created one.
     */
    private OSETInformation osetInformation;

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Passes these two options to the X5 web SDK through QbSdk.initTbsSettings before any
        // article content is loaded.
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        iv_app.setVisibility(View.VISIBLE);
        iv_typeface.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(getActivity(), "click_detail_news");
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        // The two extra items are in shareInfoList before onGetNewsDetailSuccess hands that list
        // to NewShareDialog, so the dialog shows them.
        shareInfoList.add(new ShareInfo(R.drawable.icon_share_card, "分享卡片", ShareInfo.分享卡片));
        shareInfoList.add(new ShareInfo(R.drawable.icon_share_typeface, "调整字号", ShareInfo.调整字号));
        replyAdapter = new NewHomeNewsReplyAdapter(replyInfoList, actionInfo, getContext());
        rv_comment.setAdapter(replyAdapter);
        homeNewsDetailHeadItem = new HomeNewsDetailHeadItem(getActivity());
        // The header holds the article. setHeaderAndEmpty(true) keeps it on screen together with
        // the reply_empty layout when there are no comments.
        replyAdapter.addHeaderView(homeNewsDetailHeadItem);
        replyAdapter.setEnableLoadMore(true);
        replyAdapter.setOnLoadMoreListener(this, rv_comment);
        replyAdapter.setEmptyView(R.layout.reply_empty);
        replyAdapter.setHeaderAndEmpty(true);
        // One input dialog serves both new comments and replies to a comment; whatever is typed
        // goes through replyData.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }

        // Pre-checks the collect box when the local record already holds this content id as a news
        // detail.
        if (NewsRecordHelper.isCollect(ActionInfo.新闻详情,actionInfo.getContentid())){
            cb_collect.setChecked(true);
        }

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                //在这里重新调用网络请求方法
                // Resetting page to 1 makes the comment fetch in loadData start from the first page
                // and clear the old list when it returns.
                page = 1;
                loadData();
            }
        });

    }

    /**
     * True until the first comment list arrives; it drives the one-time scroll back to the header.
     */
    boolean isFirst = true;

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        if (actionInfo != null) {
            request.setContentid(actionInfo.getContentid());
            request.setActiontype("" + actionInfo.getActiontype());
            if (!StringUtils.isEmpty(actionInfo.getType())) {
                request.setNew_type(actionInfo.getType());
            }
        }
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }

        // The loading view stays up until the header reports its web content finished
        // (showContent) or a request fails (onError shows retry).
        mStateView.showLoading();

        // The three requests are sent independently; each result comes back through its own
        // callback below.
        mPresenter.getNewsDetail(actionInfo.getType(), request);
        loadCommentData();
        getActInfo();

    }

    /**
     * Results arrive in onActivityDetailSuccess; this is also called after a successful reply so
     * the activity state is refreshed.
     */
    public void getActInfo() {
        BaseRequest request = new BaseRequest();
        request.setContentid(actionInfo.getContentid());
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getActInfo(request);
    }


    private void loadCommentData() {
        BaseRequest request = new BaseRequest();
        // The page number goes out as a string; the type is added only when actionInfo carries a
        // non-empty one.
        request.setPage("" + page);
        request.setContentid(actionInfo.getContentid());
        if (!StringUtils.isEmpty(actionInfo.getType())) {
            request.setType(actionInfo.getType());
        }
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getComment(request);
    }

    public void replyData(String msg) {
        // Texts shorter than five characters are refused before any request is built; for example
        // "good" (4 characters) only shows the toast.
        if (msg.length() < 5) {
            BaseTools.showToast("字数太少，请勿灌水");
            return;
        }
        BaseRequest request = new BaseRequest();
        // The input dialog is only opened for logged-in users, so user info is expected to be
        // present here.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype("" + actionInfo.getActiontype());
        request.setReply(msg);
        // Reads the title from data once onGetNewsDetailSuccess has run.
        if (data != null) {
            request.setTitle(data.getTitle());
        }
        // Both ids must be present to send a nested reply; otherwise the request is a top-level
        // comment on the article.
        if (!StringUtils.isEmpty(pid) && !StringUtils.isEmpty(replyUid)) {
            request.setPid(pid);
            request.setUserid(replyUid);
        }
        // The progress dialog is closed in onReplySuccess.
        showDialog("评价中");
        mPresenter.reply(request);
    }

    /**
     * Null until onGetNewsDetailSuccess; collecting, reading aloud and replyData read the title
     * and other fields from it.
     */
    private ApiNewsInfo data;

    List<ShareInfo> shareInfoList = new ArrayList<>();

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo info, String message) {
        data = info;
        // A positive score in the detail response is shown as a score toast.
        if (data.getScore() > 0) {
            BaseTools.showScoreToast(data.getScore());
        }
        // The share dialog is created only here, so both share buttons do nothing until the detail
        // has loaded.
        shareDialog = new NewShareDialog(getActivity(), new ShareInfo(data.getShare_tit(), data.getShare_des(), data.getShare_img(), data.getShare_url(), data.getQr_url()), shareInfoList, R.style.dialog_center, actionInfo);
        // The header renders the article and calls back when its web content has finished; only
        // then is the content shown instead of the loading view.
        homeNewsDetailHeadItem.onReceiveData(info, actionInfo, getContext(), new HomeNewsDetailHeadItem.LoadWebListener() {
            @Override
            public void onLoadFinished() {
                mStateView.showContent();
            }
        });

        // A bottom banner is added only when cached ad settings exist and contain a dibu entry,
        // using its placement id.
        AdHubInfo adHubInfo = (AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());
        if (adHubInfo != null) {
            if (adHubInfo.getDibu() != null) {
                osetInformation = OSETInformation.getInstance();
                homeNewsDetailHeadItem.setBanner(getActivity(), osetInformation, adHubInfo.getDibu().getPlaceid());
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next page after each successful load
        loadCommentData();
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> list, String message) {

    }

    @Override
    public void onGetReplyListSuccess(List<ReplyInfo> list, int count, String msg) {
        // Page 1 replaces the old rows, and later pages append. For example, page 1 returning 10
        // items moves page to 2 and allows more loading; page 2 returning 3 items moves page to 3
        // and ends loading, since fewer than 10 means the last page.
        if (page == 1) {
            replyInfoList.clear();
        }
        page += 1;
        replyInfoList.addAll(list);
        replyAdapter.notifyDataSetChanged();
        if (list.size() < 10) {
            replyAdapter.loadMoreEnd();
        } else {
            replyAdapter.loadMoreComplete();
        }

        // The total count is shown only when it is positive; zero or less leaves the text empty.
        if (count > 0) {
            tv_comment.setText(count + "");
        } else {
            tv_comment.setText("");
        }

        // Only for the first comment list: after 100 ms the list is scrolled back to position 0,
        // the article header.
        if (isFirst) {
            isFirst = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rv_comment.scrollToPosition(0);
                }
            }, 100);
        }

    }


    @Override
    public void onReplySuccess(ApiBaseInfo info, String msg) {
        // Both the progress dialog and the input dialog close whatever the result.
        dismissDialog();
        inputTextMsgDialog.dismiss();
        // Code 200 reloads the comments from page 1 and refreshes the activity info; any other
        // code shows the server's retinfo.
        if (info.getCode() == 200) {
            page = 1;
            loadCommentData();
            getActInfo();
        } else {
            BaseTools.showToast(info.getRetinfo());
        }
    }

    @Override
    public void onActivityAwardMoneySuccess(ApiActivityInfo data, String msg) {
        // On code 200, other screens are told to update the money shown. After 1000 ms a
        // red-envelope dialog shows the award amount, and any exception while building or showing
        // it is dropped.
        if (data.getCode() == 200) {
            EventBus.getDefault().post(new MoneyUpdate());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        new RedEnvelopesDialog(data.getData().getAwardmoney() + "", actionInfo.getContentid(), getActivity(), R.style.dialog_center).show();
                    } catch (Exception e) {

                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onActivityDetailSuccess(ActivityInfo info, String msg) {
        // Gives the activity to the header and reports it as received for logged-in users.
        homeNewsDetailHeadItem.setActivityInfo(info);
        receiveredActivity(info.getId());
        // When showreply is 1, the reply bar text becomes the activity's replydes with the
        // envelope icon placed on its left.
        if (info.getShowreply() == 1){

            tv_reply.setText(info.getReplydes());
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_envelopes_news);

            tv_reply.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        }

    }

    @Override
    public void onError() {
        // Any presenter failure switches the state view to retry, whose listener reloads from page
        // 1.
        mStateView.showRetry();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_reply, R.id.tv_reply, R.id.cb_collect, R.id.iv_share, R.id.iv_reply_share, R.id.iv_typeface})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_reply) {
            MobclickAgent.onEvent(getActivity(), "click_detail_reply");
            RecyclerView.LayoutManager layout = rv_comment.getLayoutManager();
            if (layout instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) layout;
                //获取第一个可见view的位置
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                // Toggles between article and comments. If only position 0 (the header) is
                // visible, it jumps to position 1, the first comment; otherwise it returns to the
                // header.
                if (firstItemPosition == 0 && lastItemPosition == 0) {
                    rv_comment.scrollToPosition(1);
                } else {
                    rv_comment.scrollToPosition(0);
                }
            }
        } else if (view.getId() == R.id.tv_reply) {
            MobclickAgent.onEvent(getActivity(), "clcik_detail_comment");
            // Clears any earlier reply target so the next send is a top-level comment.
            pid = null;
            replyUid = null;
            if (AppInfo.getInstance().isLogin()) {
                inputTextMsgDialog.show();
            } else {
                LoginUtil.instance.login(App.getInstance());
            }
        } else if (view.getId() == R.id.cb_collect) {
            MobclickAgent.onEvent(getActivity(), "click_detail_shoucang");
            try {
                // When onClick runs, the CheckBox has already toggled, so isChecked is the new
                // state. A creation time that Long.parseLong cannot parse, or data not yet loaded,
                // ends in the catch. In that case nothing is saved and the box is set back.
                if (cb_collect.isChecked()) {
                    // 点亮成功动画
                    CollectInfo collectInfo = new CollectInfo();
                    collectInfo.setTitle(data.getTitle());
                    collectInfo.setJson(new Gson().toJson(actionInfo));
                    collectInfo.setThumb(data.getShare_img());
                    // The creation time must parse as a long. Otherwise the exception path runs
                    // and nothing is saved.
                    collectInfo.setTime(Long.parseLong(data.getCreatime()));
                    collectInfo.setTag("新闻");
                    collectInfo.setActiontype(ActionInfo.新闻详情);
                    collectInfo.setContentid(data.getContentid() + "");
                    NewsRecordHelper.saveCollect(collectInfo);

                    if (mGoodView == null) {
                        mGoodView = new GoodView(getContext());
                    }
                    mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                } else {
                    if (mGoodView == null) {
                        mGoodView = new GoodView(getContext());
                    }
                    NewsRecordHelper.deleteCollect(ActionInfo.新闻详情, data.getContentid() + "");
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                }

            } catch (Exception e) {
                // Undoes the toggle so the box matches the stored state again.
                cb_collect.setChecked(!cb_collect.isChecked());
                BaseTools.showToast("操作失败");
            }
        } else if (view.getId() == R.id.iv_share) {
            MobclickAgent.onEvent(getActivity(), "click_detail_fenxiang");
            // Null until the article detail has arrived.
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (view.getId() == R.id.iv_reply_share) {
            MobclickAgent.onEvent(getActivity(), "click_detail_fenxiang");
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (view.getId() == R.id.iv_typeface) {
            // Opens the font size dialog; a TypefaceEvent then applies the chosen size to the
            // header.
            new TypefaceDialog(getActivity(), R.style.dialog_center).show();
        }
    }

    GoodView mGoodView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive while the fragment is
        // hidden or paused too.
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
        if (osetInformation != null) {
            // Releases the ad instance created when the banner was set up.
            osetInformation.destory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 10101 is the request code the SpeakEvent handler uses when it opens the overlay
            // permission screen. On return, the reading service starts with the article text and
            // title only if the permission is now granted.
            if (requestCode == 10101) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(getContext())) {
                        // SYSTEM_ALERT_WINDOW permission not granted...
                        BaseTools.showToast("当前无权限，请授权");
                    } else {
                        Intent intent = new Intent(getActivity(), FloatingBroadCastDisplayService.class);
                        intent.putExtra("content", this.data.getRead_content());
                        intent.putExtra("title", this.data.getTitle());
                        getActivity().startService(intent);
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioShareEvent event) {
        try {
            // Builds a share dialog from the event's title, description, image and URL; any
            // exception is dropped.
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
            // Sets the hint to the name of the person being answered and stores the comment id and
            // author id for replyData.
            inputTextMsgDialog.setHint("回复：" + event.getRname());
            inputTextMsgDialog.show();
            pid = event.getRid();
            replyUid = event.getRruid();
        } else {
            LoginUtil.instance.login(App.getInstance());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TypefaceEvent event) {
        try {
            // Passes the chosen size to the header; any exception is dropped.
            homeNewsDetailHeadItem.setTypeface(event.getSizeInfo());
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpeakEvent event) {
        try {
            MobclickAgent.onEvent(getActivity(),"lick_detail_bobao");
            // Does nothing while the floating reading service is already running.
            if (FloatingBroadCastDisplayService.isStarted){
                return;
            }
            // On API 23 and above the overlay permission is checked first. Without it, the
            // settings screen for this package opens with request code 10101; with it, the service
            // starts at once.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(getContext())) {
                    // SYSTEM_ALERT_WINDOW permission not granted...
                    Toast.makeText(getContext(), "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent1, 10101);
                } else {
                    Intent intent = new Intent(getActivity(), FloatingBroadCastDisplayService.class);
                    intent.putExtra("content", this.data.getRead_content());
                    intent.putExtra("title", this.data.getTitle());
                    getActivity().startService(intent);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Sends the user id and activity id to the presenter only for logged-in users; a successful
     * award comes back through onActivityAwardMoneySuccess.
     */
    public void receiveredActivity(long actId) {
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            request.setActid(actId + "");
            mPresenter.activityReceivered(request);
        }
    }

}
