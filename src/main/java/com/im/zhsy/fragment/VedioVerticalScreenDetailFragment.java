/*
 * Shows one short video with its title, view count, likes, comments and share in a full-screen
 * page, and sends like, comment and view-count requests to the news API. initView reads the
 * NewsContent from the "data" argument, fills the views, builds the share, comment-list and input
 * dialogs, then hands the item to setVideoData. A reply target (pid, replyUid) is shared between
 * the comment entry points and replyData: the comment buttons clear it and a ReplyEvent sets it.
 * onResume and onPause pair the accelerometer listener with the player, and onCreate and onDestroy
 * pair the EventBus registration.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewsReplyListDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class
VedioVerticalScreenDetailFragment extends NewBaseFragment {
    GoodView mGoodView;
    InputTextMsgDialog inputTextMsgDialog;
    ShareDialog shareDialog;
    /**
     * Set once in initView from the "data" argument; every request and label in this page reads
     * it, so it must be set before likeData, replyData or vedioPlay run.
     */
    private NewsContent data;
    private SensorManager mSensorManager;
    /**
     * Registered with the accelerometer in onResume and removed in onPause, so it only receives
     * readings while the page is resumed.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private RelativeLayout rl_title;
    private ImageView iv_back, iv_share;
    private TextView tv_title, tv_reply, tv_share, tv_comment, tv_zan, tv_count;
    private BaseRequest request;
    /**
     * Reply target for the next comment: both null means a top-level comment, and both set (from a
     * ReplyEvent) means a reply to that comment's author.
     */
    private String pid, replyUid;
    private MyJZVideoPlayerStandard player;
    NewsReplyListDialog replyListDialog;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_zan:{
                // Not being logged in makes the tap do nothing here, unlike a ReplyEvent, which
                // opens the login flow.
                if (!AppInfo.getInstance().isLogin()){return;}
                likeData();
                break;
            }
            case R.id.iv_share:
            case R.id.tv_share:{
                if (shareDialog!=null) {
                    shareDialog.show();
                }
                break;
            }
            case R.id.tv_comment:{
                // replyListDialog is built in initView, so this relies on initView having run
                // before any click.
                replyListDialog.show();
                break;
            }
            case R.id.tv_reply:{
                // The target is cleared before the login check, so even a tap that returns early
                // leaves the next comment top-level.
                pid = null;
                replyUid = null;
                if (!AppInfo.getInstance().isLogin()){return;}
                inputTextMsgDialog.show();
                break;
            }
        }
    }
    /**
     * Posts a praise request for this content, typed by its suburl, and only on code 200 updates
     * the count and icon locally.
     */
    public void likeData(){
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(String.valueOf(data.getContentid()));
        request.setType(String.valueOf(data.getSuburl()));
        HttpSender.getInstance(getActivity())
                .post("https://app.news.example/index.php?s=/Api/Article/praise/", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {

                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                        if (info.getCode()==200){
                            try {
                                // The label is set from praise+1 before the model is updated, so
                                // both show the same number: praise 41 displays getReadCount(42)
                                // and then stores 42. A failure here is caught so the red icon and
                                // animation below still run.
                                tv_zan.setText(StringUtils.getReadCount(data.getPraise()+1)+"");
                                data.setPraise(data.getPraise()+1);
                            }catch (Exception e){e.printStackTrace();}
                            // Turns the like icon red and floats the same red icon up from the
                            // button through GoodView.
                            Drawable drawable = tv_zan.getResources().getDrawable(R.drawable.icon_live_screen_zan_red);
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                            mGoodView.setImage(tv_zan.getResources().getDrawable(R.drawable.icon_live_screen_zan_red));
                            mGoodView.show(tv_zan);
                        }else {
                            BaseTools.showToast(info.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        BaseTools.showToast(errorMsg);
                    }
                });
    }
    /**
     * Posts a comment on this content; an empty message shows a toast and sends nothing.
     */
    public void replyData(String msg){
        if (StringUtils.isEmpty(msg)){
            BaseTools.showToast("回复内容不能为空");
            return;
        }
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(String.valueOf(data.getContentid()));
        // The type is fixed at "4" here, while likeData sends the content's suburl as its type.
        request.setType("4");
        request.setReply(msg);
        request.setTitle(data.getTitle());
        // pid and userid go out only when both are non-empty, so one missing half turns the reply
        // into a top-level comment.
        if (!StringUtils.isEmpty(pid)&&!StringUtils.isEmpty(replyUid)){
            request.setPid(pid);
            request.setUserid(replyUid);
        }
        // Opened before the request and closed in both callbacks, so a progress dialog never stays
        // up after the call ends.
        showDialog("评论中");
        HttpSender.getInstance(getActivity())
                .post("https://app.news.example/index.php?s=/Api/Article/artReply/", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {

                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                        dismissDialog();
                        if (info.getCode()==200){
                            BaseTools.showToast(info.getRetinfo());
                        }else {
                            BaseTools.showToast(info.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissDialog();
                        BaseTools.showToast(errorMsg);
                    }
                });
    }
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        rl_title = view.findViewById(R.id.rl_title);
        // Pads the title bar down by the status bar height so it is not drawn under the black
        // status bar set on the next line.
        rl_title.setPadding(0, DeviceInfoUtils.getStatusBarHeight(getActivity()), 0,0);
        DeviceInfoUtils.setStatusBar(getActivity(),Color.BLACK);
        tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        tv_zan = view.findViewById(R.id.tv_zan);
        tv_zan.setOnClickListener(this);
        mGoodView = new GoodView(getContext());
        player = view.findViewById(R.id.player);
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        tv_title = view.findViewById(R.id.tv_title);
        iv_back = view.findViewById(R.id.iv_back);
        tv_reply = view.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        tv_count = view.findViewById(R.id.tv_count);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Must come before the share dialog, setVideoData and the comment list dialog, which all
        // read fields of data.
        data = (NewsContent) getArguments().getSerializable("data");
        tv_count.setText(StringUtils.getReadCount(data.getRead()));
        tv_title.setText(data.getTitle());
        tv_zan.setText(""+StringUtils.getReadCount(data.getPraise()));
        shareDialog = new ShareDialog(getActivity(),data.getShare_tit(),data.getShare_des(),data.getShare_img(),data.getShare_url(),R.style.dialog_center);
        setVideoData(data);
        // The count callback writes the comment total into tv_comment, and the comment callback
        // opens the input dialog for a top-level comment the same way tv_reply does.
        replyListDialog = new NewsReplyListDialog(getActivity(), data.getActions(),R.style.dialog_release, new NewsReplyListDialog.TotalCountListener() {
            @Override
            public void count(int count) {
                tv_comment.setText(count+"");
            }
        }, new NewsReplyListDialog.CommentListener() {
            @Override
            public void comment() {
                pid = null;
                replyUid = null;
                if (!AppInfo.getInstance().isLogin()){return;}
                inputTextMsgDialog.show();
            }
        });
        // Built only when absent, so a later initView on the same instance keeps the existing
        // dialog and its listener; sent text goes to replyData.
        if (inputTextMsgDialog==null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Loads the media URL into the player and, when the "play" argument allows it, starts playback
     * and records a view.
     */
    public void setVideoData(NewsContent data){
        player.setUp(data.getMediaurl(), "", Jzvd.SCREEN_WINDOW_NORMAL);
        // Missing "play" defaults to true; the pager passes true only for its start item, so with
        // five items and start position 2 only the third page plays here.
        if (getArguments().getBoolean("play", true)) {
            vedioRead(data.getContentid() + "");
            player.startVideo();
        }
    }

    /**
     * Called by the pager when its page changes; with a player present and play true it restarts
     * playback and records another view.
     */
    public void vedioPlay(boolean play){
        if (player!=null){
            if (play) {
                player.startVideo();
                vedioRead(data.getContentid()+"");
            }
        }
    }
    /**
     * Reports one view of the given content id; both callbacks are empty, so the result and any
     * error have no effect on the page.
     */
    public void vedioRead(String id){
        BaseRequest request = new BaseRequest();
        request.setContentid(id);
        HttpSender.getInstance(getContext())
                .get("https://app.news.example/index.php?s=/Api/Newsv3/newsPv", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {

                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Every live instance is registered, so each
        // receives every ReplyEvent; only the page in view acts on it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // mSensorManager comes from initView, so this expects the view to have been built before
        // the first resume.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        getFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.backPress();
        EventBus.getDefault().unregister(this);
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the onResume registration and releases every video, so leaving the page stops
        // playback.
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.releaseAllVideos();
    }

    private void getFocus() {
        // Takes focus so the key listener below receives key events; every branch returns false,
        // so Back and other keys still reach the default handling.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return false;
                        default:
                            break;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
    }
    // 声明一个订阅方法，用于订阅事件总线中的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live page receives the event: only the page in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        // A logged-in user gets the input dialog aimed at the event's comment author; otherwise
        // the login flow starts and no target is stored.
        if (AppInfo.getInstance().isLogin()){
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复："+event.getRname());
            // The target stays set until a comment button or the list dialog clears it, so the
            // next text sent is a reply to this comment.
            pid = event.getRid();
            replyUid = event.getRruid();
        }else {
            LoginUtil.instance.login(App.getInstance());
        }
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_vedio_vertical_detail;
    }
}
