/*
 * Shows one video item's detail with its comment list beneath it, and handles commenting,
 * replying, collecting and sharing. loadData sends the detail request and the first comment page
 * request through the presenter, which answers through the NewDetailView callbacks. The detail
 * becomes a header of the comment adapter, and comment pages are appended using the shared page
 * counter. pid and replyUid carry the reply target from a ReplyEvent or a tv_reply click to
 * replyData. The fragment registers on EventBus in onCreate and unregisters in onDestroy, and it
 * ties the accelerometer listener to onResume and onPause.
 */
package com.im.zhsy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.VedioReadEvent;
import com.im.zhsy.item.VedioDetailHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.presenter.NewsDetailPresenter;
import com.im.zhsy.presenter.base.StateView;
import com.im.zhsy.presenter.view.NewDetailView;
import com.im.zhsy.service.FloatingBroadCastDisplayService;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVedioDetailFragment extends NewBaseFragment<NewsDetailPresenter> implements NewDetailView
   , BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Detail returned by the presenter; it stays null until onGetNewsDetailSuccess, so replyData's
     * title, collecting and the overlay service all depend on that callback having run.
     */
    private ApiNewsInfo data;
    @BindView(R.id.rv_comment)
    PowerfulRecyclerView rv_comment;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_reply)
    ImageView iv_reply;
    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(R.id.iv_reply_share)
    ImageView iv_reply_share;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    VedioDetailHeadItem vedioDetailHeadItem;
    /**
     * Backing list owned by replyAdapter; the callbacks change it and then notify the adapter.
     */
    List<ReplyInfo> replyInfoList = new ArrayList<>();
    private NewHomeNewsReplyAdapter replyAdapter;
    InputTextMsgDialog inputTextMsgDialog;
    /**
     * Next comment page to request, starting at 1; it goes up after each loaded page and goes back
     * to 1 on retry or after a posted comment.
     */
    private int page =1;
    /**
     * Set from a ReplyEvent so the next send is a reply to that comment; a tv_reply click clears
     * them so the send is a top-level comment.
     */
    private String pid,replyUid;
    ActionInfo actionInfo;
    private SensorManager mSensorManager;
    GoodView mGoodView;
    ShareDialog shareDialog;

    /**
     * Registered with the accelerometer in onResume and unregistered in onPause, so sensor events
     * only arrive while the screen is resumed.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    protected void initView(View rootView) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.WHITE);
        mSensorManager = (SensorManager) getActivity().getSystemService(getActivity().SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        mGoodView = new GoodView(getContext());
        MobclickAgent.onEvent(getActivity(),"click_detail_news");
        // The "action" argument supplies the content id and type used by every request this
        // fragment builds.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");

        replyAdapter = new NewHomeNewsReplyAdapter(replyInfoList,actionInfo,getContext());
        rv_comment.setAdapter(replyAdapter);
        // Load-more calls onLoadMoreRequested as the list nears its end. The empty view still
        // shows alongside the header because setHeaderAndEmpty is true.
        replyAdapter.setEnableLoadMore(true);
        replyAdapter.setOnLoadMoreListener(this, rv_comment);
        replyAdapter.setEmptyView(R.layout.reply_empty);
        replyAdapter.setHeaderAndEmpty(true);

        // The dialog is built once and reused; its send callback routes the typed text into
        // replyData.
        if (inputTextMsgDialog == null) {
                inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
             inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
        // The collect box starts from the local record for this content id, so it matches what an
        // earlier cb_collect click saved.
        if (NewsRecordHelper.isCollect(ActionInfo.视频详情,actionInfo.getContentid())){
            cb_collect.setChecked(true);
        }
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry restarts the comments at page 1, so the reloaded list replaces the old
                // one instead of adding to it.
                page=1;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The detail request takes the content id, the action type and an optional new_type from
        // the action, plus the uid when logged in; the method then shows loading and also starts
        // the first comment page.
        BaseRequest request = new BaseRequest();
        if (actionInfo!=null){
            request.setContentid(actionInfo.getContentid());
            request.setActiontype(actionInfo.getActiontype()+"");
            if (!StringUtils.isEmpty(actionInfo.getType())){
                request.setNew_type(actionInfo.getType());
            }
        }

        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mStateView.showLoading();
        mPresenter.getNewsDetail(actionInfo.getType(),request);
        loadCommentData();
    }

    private void loadCommentData() {
        // Each comment request carries the current page, so its answer in onGetReplyListSuccess is
        // appended in order.
        BaseRequest request = new BaseRequest();
        request.setPage(page+"");
        request.setContentid(actionInfo.getContentid());

        if (!StringUtils.isEmpty(actionInfo.getType())){
            request.setType(actionInfo.getType());
        }

        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getComment(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vedio_detail_new;
    }


    /**
     * Empty text only shows a toast. Otherwise this needs a logged-in user, because it reads the
     * user info. The title is read from data once the detail has loaded.
     */
    public void  replyData(String msg){
        if (StringUtils.isEmpty(msg)){
            BaseTools.showToast("回复内容不能为空");
            return;
        }
        // uid and session id come from the logged-in user. pid and userid are set only when both
        // reply fields are non-empty; otherwise the request carries neither.
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype(actionInfo.getActiontype()+"");
        request.setReply(msg);
        if (data != null) {
            request.setTitle(data.getTitle());
        }
        if (!StringUtils.isEmpty(pid) && !StringUtils.isEmpty(replyUid)){
            request.setPid(pid);
            request.setUserid(replyUid);
        }
        // The progress dialog stays up until onReplySuccess dismisses it.
        showDialog("评价中");
        mPresenter.reply(request);
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> data, String msg) {

    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo data, String msg) {
        this.data = data;

        // A positive score from the detail shows a score toast; zero or less shows nothing.
        if (data.getScore()>0){
            BaseTools.showScoreToast(this.data.getScore());
        }
        // The share dialog is built only here, so share clicks before the detail loads do nothing.
        shareDialog = new ShareDialog(getActivity(),this.data.getShare_tit(),this.data.getShare_des(),this.data.getShare_img(),this.data.getShare_url(),R.style.dialog_center,actionInfo);

        // Content replaces the loading view inside fl_content, the state view root.
        mStateView.showContent();
        if (vedioDetailHeadItem != null) {
            replyAdapter.removeHeaderView(vedioDetailHeadItem);
        }
        vedioDetailHeadItem = new VedioDetailHeadItem(getContext());
        vedioDetailHeadItem.onReceiveData(this.data,getContext());
        // The head item is added as an adapter header each time detail data arrives, replacing any earlier one.
        replyAdapter.addHeaderView(vedioDetailHeadItem);


    }

    @Override
    public void onGetReplyListSuccess(List<ReplyInfo> data, int commentCount, String msg) {
        // Page 1 clears the list first, so a retry or a reload after posting replaces the old
        // comments. A page with fewer than 10 items ends load-more. For example, pages of 10 and
        // then 4 leave page at 3, with loadMoreComplete after the first and loadMoreEnd after the
        // second.
        if(page==1){
            replyInfoList.clear();
        }
        page++;
        replyInfoList.addAll(data);
        replyAdapter.notifyDataSetChanged();
        if (data.size()<10){
            replyAdapter.loadMoreEnd();
        }else {
            replyAdapter.loadMoreComplete();
        }
        // A count of zero or less blanks the label instead of showing 0.
        if (commentCount>0){
            tv_comment.setText(""+commentCount);
        }else {
            tv_comment.setText("");
        }

        // Only the first comment load scrolls to the top, posted 100 ms later; isFirst is never
        // set back to true.
        if (isFirst){
            isFirst = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rv_comment.scrollToPosition(0);
                }
            },100);
        }
    }

    @Override
    public void onReplySuccess(ApiBaseInfo data, String msg) {
        // Both dialogs close whatever the result. Code 200 reloads the comments from page 1, and
        // any other code shows the server's retinfo.
        dismissDialog();
        inputTextMsgDialog.dismiss();
        if (data.getCode()==200){
            page = 1;
            loadCommentData();
        }else {
            BaseTools.showToast(data.getRetinfo());
        }

    }

    /**
     * Read only by onGetReplyListSuccess, to scroll to the top once.
     */
    boolean isFirst = true;
    @Override
    public void onError() {
        // Any presenter failure shows the retry view, whose click runs loadData again from page 1.
        mStateView.showRetry();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_reply, R.id.iv_share,R.id.tv_reply,R.id.cb_collect,R.id.iv_reply_share})
    public void onClick(View view) {
        // One handler serves all six bound views and dispatches on the clicked view's id.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_reply) {


            MobclickAgent.onEvent(getActivity(),"click_detail_reply");
            // Position 0 is the detail header. When only the header is visible, the list jumps to
            // the first comment at position 1; in any other case it goes back to the header.
            RecyclerView.LayoutManager layout = rv_comment.getLayoutManager();
            if (layout instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) layout;
                //获取第一个可见view的位置
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if (firstItemPosition==0 && lastItemPosition == 0){
                    rv_comment.scrollToPosition(1);
                }else {
                    rv_comment.scrollToPosition(0);
                }
            }
        } else if(view.getId() == R.id.tv_reply){
            MobclickAgent.onEvent(getActivity(),"clcik_detail_comment");
            // Clearing the reply target makes the next send a top-level comment; a user who is not
            // logged in is sent to login instead of the dialog.
            pid=null;replyUid = null;
            if (AppInfo.getInstance().isLogin()) {
                inputTextMsgDialog.show();
            } else {
               LoginUtil.instance.login(App.getInstance());
            }
        }else if (view.getId() == R.id.cb_collect){
            MobclickAgent.onEvent(getActivity(),"click_detail_shoucang");
            // Any exception in this block, such as a NumberFormatException from parseLong, is
            // caught, the checkbox is reverted and a message is shown.
            try {
                // The checkbox has already toggled when this runs, so checked means save and
                // unchecked means delete. Saving reads data and parses its creation time as a
                // long, so it needs the detail loaded; otherwise the catch below reverts the box.
                if (cb_collect.isChecked()){
                    CollectInfo collectInfo = new CollectInfo();
                    collectInfo.setTitle(data.getTitle());
                    collectInfo.setJson(new Gson().toJson(actionInfo));
                    collectInfo.setThumb(data.getShare_img());
                    collectInfo.setTime(Long.parseLong(data.getCreatime()));
                    collectInfo.setTag("视频");
                    collectInfo.setActiontype(ActionInfo.视频详情);
                    collectInfo.setContentid(data.getContentid()+"");
                    NewsRecordHelper.saveCollect(collectInfo);
                    mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                }else {
                    NewsRecordHelper.deleteCollect(ActionInfo.视频详情,data.getContentid()+"");
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                }

            }catch (Exception e){
                cb_collect.setChecked(!cb_collect.isChecked());
                BaseTools.showToast("操作失败");
            }

        }else if (view.getId() == R.id.iv_reply_share){
            MobclickAgent.onEvent(getActivity(),"click_detail_fenxiang");
            if (shareDialog!=null){
                shareDialog.show();
            }
        }else if (view.getId() == R.id.iv_share){
            MobclickAgent.onEvent(getActivity(),"click_detail_fenxiang");
            if (shareDialog!=null){
                shareDialog.show();
            }
        }
    }

    @Override
    public void onActivityDetailSuccess(ActivityInfo activityInfo, String msg) {

    }

    @Override
    public void onActivityAwardMoneySuccess(ApiActivityInfo apiActivityInfo, String msg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page already points to the next page after each successful load
        loadCommentData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Jzvd.backPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 10101 is both the request code checked here and the one used to reopen the overlay
            // settings, so each return without the permission prompts again. Once permission is
            // granted, the floating service starts with the loaded detail's read content and
            // title. Below API 23 nothing happens, and any exception is ignored.
            if (requestCode == 10101) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(getContext())) {
                        Toast.makeText(getContext(), "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName())), 10101);
                    } else {
                        Intent intent = new Intent(getActivity(), FloatingBroadCastDisplayService.class);
                        intent.putExtra("content", this.data.getRead_content());
                        intent.putExtra("title", this.data.getTitle());
                        getActivity().startService(intent);

                    }
                }
            }
        }catch (Exception e){

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeVedioShareEvent event) {
        try {
            // This one-off dialog is built from the event's data without the action and is
            // separate from the shareDialog field; any exception is dropped.
            ShareDialog shareDialog = new ShareDialog(getActivity(),event.getData().getShare_tit(),event.getData().getShare_des(),event.getData().getShare_img(),event.getData().getShare_url(),R.style.dialog_center);
            shareDialog.show();
        }catch (Exception e){

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        if (AppInfo.getInstance().isLogin()) {
            // The dialog opens with the reply hint, and the comment's id and author become the
            // reply target that replyData sends.
            inputTextMsgDialog.setHint("回复：" + event.getRname());
            inputTextMsgDialog.show();
            pid = event.getRid();
            replyUid = event.getRruid();
        } else {
            LoginUtil.instance.login(App.getInstance());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VedioReadEvent event) {

        // Reports the played duration for this content id through the presenter.
        mPresenter.vedioRead(actionInfo.getContentid(),event.getDuration());

    }
}
