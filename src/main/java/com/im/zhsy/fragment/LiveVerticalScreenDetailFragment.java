/*
 * Shows a vertical live video screen with the player, the title, the read count and a bottom bar
 * for likes, comments and sharing. initView fills the shared BaseRequest with the live id, the
 * action type and, for logged-in users, the uid. loadData then hands that request to
 * LiveZhiBoPresenter, and the result comes back through onSuccess, which stores the detail, builds
 * the share dialog and starts the stream. Comments go through replyData, either at top level or,
 * after a ReplyEvent, as a reply to one comment identified by pid and replyUid. The accelerometer
 * listener is registered in onResume, and in onPause it is removed and all videos are released.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.LiveZhiBoPresenter;
import com.im.zhsy.presenter.view.LiveZhiBoView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.NewsReplyListDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVerticalScreenDetailFragment extends NewBaseFragment<LiveZhiBoPresenter> implements LiveZhiBoView {

    protected LinearLayout kl_root;
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_zan;
    private TextView tv_count;
    private TextView tv_reply;
    private MyJZVideoPlayerStandard player;
    /**
     * Accelerometer listener from the player library that drives auto fullscreen; it is registered
     * in onResume and removed in onPause.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;

    private TextView tv_share;
    TextView tv_comment;


    GoodView mGoodView;
    InputTextMsgDialog inputTextMsgDialog;
    private RelativeLayout rl_title;
    private ActionInfo actionInfo;
    ShareDialog shareDialog;


    @Override
    protected int getContentResId() {
        return R.layout.fragment_live_vertical_detail;
    }

    @Override
    protected LiveZhiBoPresenter createPresenter() {
        return new LiveZhiBoPresenter(this);
    }

    @Override
    protected void initView(View view) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        // request is a field initialised at construction, so it already exists here. It is read
        // later by loadData.
        request.setLid(actionInfo.getContentid());
        request.setActiontype("" + actionInfo.getActiontype());
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        // Pads the title bar down by the status bar height so it sits below the status bar, which
        // is painted black on the next line.
        rl_title.setPadding(0, DeviceInfoUtils.getStatusBarHeight(getActivity()), 0, 0);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);

        tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);


        // The reply list dialog reports its total to tv_comment. Its comment action clears pid and
        // replyUid so the new text is a top-level comment, then opens the input for logged-in
        // users only.
        replyListDialog = new NewsReplyListDialog(getActivity(), actionInfo, R.style.dialog_release, new NewsReplyListDialog.TotalCountListener() {
            @Override
            public void count(int count) {
                tv_comment.setText(count + "");
            }
        }, new NewsReplyListDialog.CommentListener() {
            @Override
            public void comment() {
                pid = null;
                replyUid = null;
                if (!AppInfo.getInstance().isLogin()) {
                    return;
                }
                inputTextMsgDialog.show();
            }
        });


        // Created only once. Sent text goes to replyData, which picks between a comment and a
        // reply from pid and replyUid.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }

        mGoodView = new GoodView(getContext());

        player = (MyJZVideoPlayerStandard) view.findViewById(R.id.player);
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);

        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        kl_root = (LinearLayout) view.findViewById(R.id.kl_root);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        tv_zan = (TextView) view.findViewById(R.id.tv_zan);
        tv_zan.setOnClickListener(this);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    @Override
    protected void loadData() {
        // Depends on initView having filled request; the answer arrives in onSuccess or onError.
        mPresenter.getList(request);
    }

    private ImageView iv_share;
    private BaseRequest request = new BaseRequest();

    @Override
    public void onClick(View v) {
        // tv_reply clears pid and replyUid before opening the input, so any reply target chosen
        // earlier is dropped. iv_share and tv_share open the same dialog, which exists only after
        // onSuccess.
        switch (v.getId()) {
            case R.id.tv_reply:
                pid = null;
                replyUid = null;
                if (!AppInfo.getInstance().isLogin()) {
                    return;
                }
                inputTextMsgDialog.show();
                break;
            case R.id.iv_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.tv_zan:
                if (!AppInfo.getInstance().isLogin()) {
                    return;
                }
                likeData();
                break;
            case R.id.tv_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.tv_comment:
                replyListDialog.show();
                break;
        }
    }

    /**
     * Empty text only shows a prompt toast. The request carries the user, session, content id and
     * action type, plus the title once the detail has loaded. A progress dialog stays up until
     * either callback dismisses it, and the server's retinfo is shown on any code.
     */
    public void replyData(String content) {
        if (StringUtils.isEmpty(content)) {
            BaseTools.showToast("请输入内容");
            return;
        }
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype(actionInfo.getActiontype() + "");
        if (info != null) {
            request.setTitle(info.getTitle());
        }
        request.setReply(content);

        // The text is sent as a reply only when both ids are set, as after a ReplyEvent; if either
        // is empty it goes out as a plain comment.
        if (!StringUtils.isEmpty(pid) && !StringUtils.isEmpty(replyUid)) {
            request.setPid(pid);
            request.setUserid(replyUid);
        }

        showDialog("评论中");
        HttpSender.getInstance(getActivity()).post("https://app.example/index.php?s=/Api/Article/artReply/",
                ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                        dismissDialog();
                        if (info.getCode() == 200) {
                            BaseTools.showToast(info.getRetinfo());
                        } else {
                            BaseTools.showToast(info.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissDialog();
                        BaseTools.showToast(error);
                    }
                });
    }

    /**
     * On code 200 the shown count and the stored praise rise together, so praise 12 shows 13. If
     * the detail has not loaded yet, the failure inside the try block is caught and printed, and
     * the icon still turns red. Other codes and transport errors show their message as a toast.
     */
    public void likeData() {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        request.setContentid(actionInfo.getContentid());
        request.setActiontype(actionInfo.getActiontype() + "");

        HttpSender.getInstance(getActivity()).post("https://app.example/index.php?s=/Api/Article/praise/",
                ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
                    @Override
                    public void onSuccess(ApiBaseInfo info) {
                        if (info.getCode() == 200) {
                            try {
                                tv_zan.setText("" + (LiveVerticalScreenDetailFragment.this.info.getPraise() + 1));
                                LiveVerticalScreenDetailFragment.this.info.setPraise(LiveVerticalScreenDetailFragment.this.info.getPraise() + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Drawable drawable = tv_zan.getResources().getDrawable(R.drawable.icon_live_screen_zan_red);
                            // WithIntrinsicBounds sizes the drawable from itself and places it
                            // above the text.
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            mGoodView.setImage(tv_zan.getResources().getDrawable(R.drawable.icon_live_screen_zan_red));
                            mGoodView.show(tv_zan);
                        } else {
                            BaseTools.showToast(info.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        BaseTools.showToast(error);
                    }
                });
    }

    @Override
    public void onSuccess(ApiLiveDtailInfo info, String id) {
        this.info = info;
        tv_count.setText(StringUtils.getReadCount(info.getRead()));

        shareDialog = new ShareDialog(getActivity(), this.info.getShare_tit(), this.info.getShare_des(), this.info.getShare_img(),
                this.info.getShare_url(), R.style.dialog_center, actionInfo);
        if (info.getCode() == 200) {
            setVideoData(info);
            tv_zan.setText("" + info.getPraise());
            tv_title.setText(info.getTitle());
        }
    }

    @Override
    public void onError() {

    }

    private ApiLiveDtailInfo info;

    public void setVideoData(ApiLiveDtailInfo info) {
        // Plays liveurl2 in the normal, non-fullscreen window with an empty title, and starts
        // playback at once.
        player.setUp(info.getLiveurl2(), "", Jzvd.SCREEN_WINDOW_NORMAL);
        player.startVideo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables auto fullscreen on rotation while the screen is resumed; onPause removes the
        // same listener.
        Sensor mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the player call, the fragment also leaves EventBus, which it joined in onCreate,
        // and closes the input dialog.
        Jzvd.backPress();
        EventBus.getDefault().unregister(this);
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Stops every player when leaving the screen. onResume restores only the sensor listener,
        // not playback.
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

    NewsReplyListDialog replyListDialog;
    /**
     * Id of the comment being answered and of its author. ReplyEvent sets both; tv_reply and the
     * list dialog's comment action clear both.
     */
    private String pid;
    private String replyUid;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live screen receives the event: only the one in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        // Guests get nothing. For logged-in users the input opens with the replied name as its
        // hint, and the ids are kept for replyData.
        if (AppInfo.getInstance().isLogin()) {
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复：" + event.getRname());
            pid = event.getRid();
            replyUid = event.getRruid();
        }
    }

}
