/*
 * Runs a live-broadcast detail screen: a video player panel, a collapsible live bar, and two tabs,
 * a live room and a comment list. Content arrives only through a LiveEvent on the EventBus, which
 * stores the payload in info and calls showData; showData builds the share dialog, fills the
 * praise count, shows or hides the add button and starts the stream. Reply, like and add actions
 * first check login; a reply becomes a nested reply when a ReplyEvent has set pid and replyUid,
 * and the bottom reply button clears them. The EventBus registration spans onCreate to onDestroy,
 * and the accelerometer listener for auto-fullscreen spans onResume to onPause.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.ActivityCheckEvent;
import com.im.zhsy.event.LiveEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播详情
 */
public class LiveDetailFragment extends NewBaseFragment {

    private TextView tv_reply, tv_zan, tv_live, tv_add;
    private CheckBox cb_live;
    private RelativeLayout rl_live;
    private RelativeLayout rl_player;
    private ImageView iv_back;
    private XTabLayout xTabLayout;
    private CustomViewPager viewpager;
    private MyJZVideoPlayerStandard player;

    /**
     * Jzvd auto-fullscreen listener, fed accelerometer readings only while the fragment is
     * resumed; it is created in initView, so onResume depends on initView having run.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;

    private ActionInfo actionInfo;

    protected RelativeLayout rl_root;
    protected ImageView iv_reply_share;

    private BaseRequest request;

    /**
     * Each entry pairs a tab fragment with its title for FragmentAdapter; list order is tab order,
     * live room first and chat second.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    GoodView mGoodView;
    InputTextMsgDialog inputTextMsgDialog;
    /**
     * Target of a nested reply, taken from a ReplyEvent; replyData uses them only when both are
     * non-empty.
     */
    private String pid,replyUid;
    private int mCurrentPos = -1;
    /**
     * info is the latest LiveEvent payload, set before showData runs; showData then stores the
     * same object in data, which the add button reads for its live id.
     */
    private ApiLiveDtailInfo info,data;
    ShareDialog shareDialog;
    /**
     * Player container size from initView; e.g. a 1080 px screen with a 72 px status bar gives
     * width 1080 and height 1080*3/5+72 = 720.
     */
    int width;
    int height;
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_live_detail;
    }

    @Override
    protected void initView(View view) {
        // The arguments must carry an ActionInfo under "action"; its content id drives both tabs
        // and every request below.
        actionInfo= (ActionInfo) getArguments().getSerializable("action");
        xTabLayout = (XTabLayout) view.findViewById(R.id.xTabLayout);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        viewpager = (CustomViewPager) view.findViewById(R.id.viewpager);
        iv_reply_share= (ImageView) view.findViewById(R.id.iv_reply_share);
        iv_reply_share.setOnClickListener(this);
        tv_add= (TextView) view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        rl_player = (RelativeLayout) view.findViewById(R.id.rl_player);
        // The cast assumes rl_player sits in a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_player.getLayoutParams();
        layoutParams.width = DeviceInfoUtils.getDensityWidth(getContext());
        // Video area is 3:5 of screen width, plus the status bar height so the top padding below
        // does not shrink it.
        layoutParams.height = layoutParams.width * 3 / 5 + DeviceInfoUtils.getStatusBarHeight(getActivity());
        rl_player.setLayoutParams(layoutParams);
        // Padding by the status bar height leaves exactly width*3/5 for the player content.
        rl_player.setPadding(0, DeviceInfoUtils.getStatusBarHeight(getActivity()), 0, 0);
        width = layoutParams.width;
        height = layoutParams.height;
        mGoodView = new GoodView(getContext());

        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();

        bundle1.putString("id", actionInfo.getContentid());
        // Type "5" is the same code posted in ActivityCheckEvent from showData.
        bundle1.putString("type", "5");
        NewLiveZhiBoFragment zhibo = new NewLiveZhiBoFragment();
        zhibo.setArguments(bundle1);
        fragments.add(zhibo);

        Bundle bundle = new Bundle();
        bundle.putSerializable("action", actionInfo);
        HomeNewsReplyFragment replyF = new HomeNewsReplyFragment();
        replyF.setArguments(bundle);
        fragments.add(replyF);

        xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        tableHomeList.add(new TableHome(zhibo,"直播间"));
        tableHomeList.add(new TableHome(replyF,"大家聊"));
        FragmentAdapter mHomeAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        viewpager.setAdapter(mHomeAdapter);
        // A limit far above the two tabs keeps both child fragments alive when switching between
        // them.
        viewpager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(viewpager);
        player = (MyJZVideoPlayerStandard) view.findViewById(R.id.player);
        mSensorManager = (SensorManager) getActivity().getSystemService(getActivity().SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        tv_live = (TextView) view.findViewById(R.id.tv_live);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        cb_live = (CheckBox) view.findViewById(R.id.cb_live);
        rl_live = (RelativeLayout) view.findViewById(R.id.rl_live);
        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        rl_root = (RelativeLayout) view.findViewById(R.id.root);
        tv_zan = (TextView) view.findViewById(R.id.tv_zan);
        tv_zan.setOnClickListener(this);
        // setChecked fires the checkbox listener synchronously, so its visibility changes run
        // after the two lines above and win: going to checked hides rl_player and shows rl_live.
        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setVisibility(View.VISIBLE);
                rl_live.setVisibility(View.GONE);
                cb_live.setChecked(!cb_live.isChecked());
                if (cb_live.isChecked()) {
                    cb_live.setText("展开");
                } else {
                    cb_live.setText("收起");
                }
            }
        });

        // Checked collapses the player panel into rl_live with the label "展开"; unchecked restores
        // the player with "收起".
        cb_live.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rl_player.setVisibility(View.GONE);
                    rl_live.setVisibility(View.VISIBLE);
                } else {
                    rl_player.setVisibility(View.VISIBLE);
                    rl_live.setVisibility(View.GONE);
                }

                if (cb_live.isChecked()) {
                    cb_live.setText("展开");
                } else {
                    cb_live.setText("收起");
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Built once; any sent text goes to replyData, which uses whatever pid and replyUid are
        // set at that moment.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }

    }


    /**
     * Nothing is loaded here; the screen waits for a LiveEvent.
     */
    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps before the first showData do nothing, because shareDialog is still null.
            case R.id.iv_reply_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.tv_add:
                if (!AppInfo.getInstance().isLogin()) {
                    LoginUtil.instance.login(App.getInstance());
                } else {
                    Bundle bundle = new Bundle();
                    // data is assigned only in showData, so this needs a LiveEvent to have
                    // arrived.
                    bundle.putString("liveid", data.getLid());
                    SharedFragmentActivity.startFragmentActivity(getActivity(),LiveAddFragment.class, bundle);
                }
                break;
            case R.id.tv_reply:
                // Clearing the reply target makes this button post a top-level comment, not a
                // reply to the last ReplyEvent sender.
                pid = null;
                replyUid = null;
                MobclickAgent.onEvent(getActivity(), "click_zhibo_detail_reply");
                if (!AppInfo.getInstance().isLogin()) {
                    LoginUtil.instance.login(App.getInstance());
                } else {
                    inputTextMsgDialog.show();
                }
                break;
            case R.id.tv_zan:
                MobclickAgent.onEvent(getActivity(), "click_zhibo_detail_zan");
                if (!AppInfo.getInstance().isLogin()) {
                    LoginUtil.instance.login(App.getInstance());
                } else {
                    likeData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * An empty message only shows a toast and sends nothing. The title comes from info and is
     * left unset until a LiveEvent has arrived.
     */
    public void replyData(String msg) {
        if (StringUtils.isEmpty(msg))
            BaseTools.showToast("请输入内容");
        else {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
            request.setContentid(actionInfo.getContentid());
            request.setActiontype(actionInfo.getActiontype() + "");
            if (info != null) {
                request.setTitle(info.getTitle());
            }
            request.setReply(msg);

            // Both values are needed; with either empty the comment is sent as top-level.
            if (!StringUtils.isEmpty(pid)&& !StringUtils.isEmpty(replyUid)){
                request.setPid(pid);
                request.setUserid(replyUid);
            }


            // The progress dialog is dismissed in both callbacks; on success the server's retinfo
            // is shown for any code.
            showDialog("评论中");
            HttpUtil.instance.replyNewsOrLive(request, new HttpUtil.ResultInterface() {
                @Override
                public void success(BaseInfo info) {
                    ApiBaseInfo baseInfo = (ApiBaseInfo) info;
                    dismissDialog();
                    if (baseInfo.getCode() == 200) {
                        BaseTools.showToast(baseInfo.getRetinfo());
                    } else {
                        BaseTools.showToast(baseInfo.getRetinfo());
                    }
                }

                @Override
                public void error(String erMsg) {
                    BaseTools.showToast(erMsg);
                    dismissDialog();
                }
            });

        }
    }


    /**
     * Posts a praise for the current content; on code 200 it raises the local count by one, turns
     * the icon and text red and plays the GoodView animation, e.g. praise 12 shows 13. It reads
     * info, so it relies on a LiveEvent having arrived. Errors are ignored without a message.
     */
    public void likeData() {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype(actionInfo.getActiontype() + "");
        HttpSender.getInstance(getActivity()).post("https://api.example/index.php?s=/Api/Article/praise/", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo infoa) {
                if (infoa.getCode() == 200) {
                    tv_zan.setText((info.getPraise() + 1) + "");
                    info.setPraise(info.getPraise() + 1);
                    Drawable nav_up = tv_zan.getResources().getDrawable(R.drawable.icon_detail_bottom_zan_red);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_zan.setCompoundDrawables(nav_up, null, null, null);
                    tv_zan.setTextColor(tv_zan.getResources().getColor(R.color.red));
                    mGoodView.setImage(tv_zan.getResources().getDrawable(R.drawable.icon_detail_bottom_zan_red));
                    mGoodView.show(tv_zan);
                }
            }

            @Override
            public void onError(String data) {


            }
        });
    }

    /**
     * A positive score shows a score toast first. The share dialog takes its texts from info
     * rather than the parameter; on the LiveEvent path both are the same object. live equal to 1
     * shows the add button.
     */
    public void showData(ApiLiveDtailInfo liveDtailInfo) {
        if(liveDtailInfo.getScore()>0){
            BaseTools.showScoreToast(liveDtailInfo.getScore());
        }
        this.data=liveDtailInfo;
        shareDialog = new ShareDialog(getActivity(), info.getShare_tit(), info.getShare_des(), info.getShare_img(), info.getShare_url(), R.style.dialog_center,actionInfo);
        tv_zan.setText(liveDtailInfo.getPraise()+"");
        if (liveDtailInfo.getLive()==1){
            tv_add.setVisibility(View.VISIBLE);
        }else {
            tv_add.setVisibility(View.GONE);
        }
        setVideoData(liveDtailInfo);
        // Posts the type "5" and content id after the screen is filled.
        EventBus.getDefault().post(new ActivityCheckEvent("5",actionInfo.getContentid()));
    }

    public void setVideoData(ApiLiveDtailInfo liveDtailInfo) {
        // Plays liveurl2 with the fullscreen window mode constant and starts at once; this is the
        // only place playback begins.
        player.setUp(liveDtailInfo.getLiveurl2(), liveDtailInfo.getTitle(), Jzvd.SCREEN_WINDOW_FULLSCREEN);
        player.startVideo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets LiveEvent and ReplyEvent arrive as long as the fragment
        // exists, not only while visible.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveEvent event) {
        info=event.getInfo();

        showData(event.getInfo());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Accelerometer at normal rate drives auto-fullscreen; onPause unregisters it so the
        // sensor stops when the screen leaves.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets Jzvd leave fullscreen or pass back handling before the bus subscription ends.
        Jzvd.backPress();
        EventBus.getDefault().unregister(this);
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // All playback is released on pause; resuming does not restart it, as only setVideoData
        // starts the stream.
        Jzvd.releaseAllVideos();
    }

    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                }
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event){
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        // When logged out the reply event is dropped without a login prompt, unlike the button
        // actions.
        if(AppInfo.getInstance().isLogin()){
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复：" + event.getRname());
            // rid and rruid become the target of the next send from the dialog.
            pid=event.getRid();
            replyUid=event.getRruid();
        }
    }
}
