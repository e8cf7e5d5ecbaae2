/*
 * Plays one circle post's video full screen and lets the viewer reply, like, share, follow the
 * poster, open the poster's profile or open the post's topic. initView reads the ActionInfo from
 * the "action" argument, and loadData asks the presenter for the post detail using its content id.
 * onGetCircleDetailSuccess then fills the views, builds the share and reply-list dialogs and
 * starts the video. Clicks reach onClick through the generated view binding. EventBus events carry
 * reply targets and delete or report requests; the fragment is registered in onCreate and
 * unregistered in onDestroy. The auto-fullscreen accelerometer listener is registered in onResume
 * and removed in onPause.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.model.CircleZanUserInfo;
import com.im.zhsy.presenter.CircleReplyListPresenter;
import com.im.zhsy.presenter.view.CircleReplyListView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.CircleReplyListDialog;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.GoodView.GoodView;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter and the fragment talk through CircleReplyListView; only onGetCircleDetailSuccess
 * does anything.
 */
public class CircleVedioPlayFragment extends NewBaseFragment<CircleReplyListPresenter> implements CircleReplyListView {

    @BindView(R.id.player)
    MyJZVideoPlayerStandard player;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.cb_follow)
    CheckBox cb_follow;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    /**
     * Taken from the "action" argument in initView; its content id is the post id used for
     * loading, replying and building requests.
     */
    ActionInfo actionInfo;
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    /**
     * The last detail response, or null until it arrives. Like, follow and profile clicks read and
     * change its inner data.
     */
    private ApiCircleInfo data;
    InputTextMsgDialog inputTextMsgDialog;
    private ShareDialog shareDialog;
    private CircleReplyListDialog replyDialog;
    /**
     * Filled in initView with the post id, version "2.0" and, when logged in, the user id.
     */
    BaseRequest request = new BaseRequest();
    GoodView mGoodView;

    @Override
    protected CircleReplyListPresenter createPresenter() {
        return new CircleReplyListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Runs after initView has set actionInfo; the answer comes back through
        // onGetCircleDetailSuccess.
        mPresenter.getDetail(actionInfo.getContentid());
    }

    @Override
    public void onGetCircleDetailSuccess(ApiCircleInfo data, String msg) {
        // The response is stored even when its code is not 200, so click handlers must still check
        // data.getData().
        this.data = data;
        if (data != null && data.getCode() == 200) {
            // The share and reply dialogs exist only after a successful load; until then the share
            // and comment clicks do nothing because those fields are null.
            shareDialog = new ShareDialog(getActivity(), data.getData().getShare_tit(), data.getData().getShare_des(), data.getData().getShare_img(), data.getData().getShare_url(), data.getData().getUid(), data.getData().getId(), R.style.dialog_center, actionInfo);
            StringBuilder builder = new StringBuilder();
            int begin = 0;
            if (!StringUtils.isEmpty(data.getData().getTtitle())) {
                builder.append("#" + data.getData().getTtitle() + "#");
                // The span must cover the title plus its two '#' marks. For example, title "abc"
                // gives "#abc#", so begin is 5 and the span covers characters 0 to 5.
                begin = data.getData().getTtitle().length() + 2;
            }
            builder.append(data.getData().getContent());
            SpannableString spannableString = new SpannableString(builder);
            if (begin > 0) {
                // A span is added only when a title exists; tapping it opens that topic through
                // MyClickText.
                spannableString.setSpan(new MyClickText(getContext(), data.getData().getTid()), 0, begin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());//linkMovementMethod焦点事件监听链接点击事件必须要设置
            // 点击方法,并且不能少
            if (!StringUtils.isEmpty(builder)) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(spannableString);
            } else {
                tv_content.setVisibility(View.GONE);
            }

            // The follow box shows only for a logged-in viewer who is not the poster and does not
            // yet follow them. It therefore always starts unchecked.
            if (AppInfo.getInstance().isLogin() && !AppInfo.getInstance().getUserInfo().getUid().equals(data.getData().getUid()) && data.getData().getFollowed() == 0) {
                cb_follow.setVisibility(View.VISIBLE);
                cb_follow.setChecked(data.getData().getFollowed() == 1 ? true : false);
            } else {
                cb_follow.setVisibility(View.GONE);

            }

            iv_user.setImageURI(Uri.parse(data.getData().getHeadpic()));

            tv_comment.setText(data.getData().getReplycount() + "");
            // The like icon turns red only when praised is 1; the count text is set next, whatever
            // the icon state.
            if (data.getData().getPraised() == 1) {
                Drawable top = getResources().getDrawable(R.drawable.icon_live_screen_zan_red);
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            } else {
                Drawable top = getResources().getDrawable(R.drawable.icon_live_screen_zan);
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            }
            tv_zan.setText(data.getData().getPraisecount() + "");
            replyDialog = new CircleReplyListDialog(getActivity(), data.getData().getId(), R.style.dialog_release);
            // The video URL is set and may start playing only after the detail arrives.
            setVideoData(data.getData().getVideos());
        }
    }

    @Override
    protected void initView(View view) {
        // The fragment needs an "action" serializable argument, and its content id is used right
        // away.
        actionInfo = (ActionInfo) (getArguments().getSerializable("action"));
        request.setId(actionInfo.getContentid());
        request.setVersion("2.0");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mGoodView = new GoodView(getContext());
        // The sensor manager must be set here before onResume, which registers the listener on it.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        // The dialog is created once per fragment instance, and sending text from it goes to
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
    }


    /**
     * An empty message only shows a toast. When replyEvent is set (see the ReplyEvent handler),
     * the reply goes to that comment's rid, and for type 1 also to the rruid user; otherwise it
     * goes to the post itself.
     */
    public void replyData(String msg) {
        if (StringUtils.isEmpty(msg)) {
            BaseTools.showToast("请输入回复内容");
            return;
        }
        BaseRequest request = new BaseRequest();
        if (replyEvent != null) {
            request.setRid(replyEvent.getRid());
            if (replyEvent.getType() == 1) {
                request.setRuid(replyEvent.getRruid());
            }
        }
        request.setPid(actionInfo.getContentid());
        request.setContent(msg);
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(request, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo info) {
                ApiBaseInfo base = (ApiBaseInfo) info;
                if (base.getCode() == 200) {
                    // On success, a RefreshEvent is posted and the reply target is cleared, so the
                    // next reply goes to the post again. On failure the target is kept.
                    EventBus.getDefault().post(new RefreshEvent());
                    replyEvent = null;
                } else {
                    BaseTools.showToast(base.getRetinfo());
                }
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Restarts playback from position 0 when isPlay is true; false does nothing, and nothing
     * happens before the player view is bound.
     */
    public void vedioPlay(boolean isPlay) {
        if (player != null) {
            if (isPlay) {
                player.seekToInAdvance = 0;
                player.startVideo();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_reply, R.id.tv_comment, R.id.tv_zan, R.id.tv_share, R.id.iv_share, R.id.cb_follow, R.id.iv_user})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_reply) {
            // Reply input opens only for logged-in users; otherwise the click does nothing.
            if (AppInfo.getInstance().isLogin()) {
                inputTextMsgDialog.show();
            }
        } else if (v.getId() == R.id.iv_share) {
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (v.getId() == R.id.tv_share) {
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (v.getId() == R.id.tv_comment) {
            if (replyDialog != null) {
                replyDialog.show();
            }
        } else if (v.getId() == R.id.tv_zan) {
            MobclickAgent.onEvent(getActivity(), "click_circle_detail_zan");
            if (AppInfo.getInstance().isLogin()) {
                // A like is sent only if the post is not already praised, so this click never
                // removes a like.
                if (data != null && data.getData() != null && data.getData().getPraised() == 0) {
                    praise(1, data.getData().getId());
                }
            } else {
                // Users who are not logged in are sent to login instead.
                LoginUtil.instance.login(App.getInstance());
            }
        } else if (v.getId() == R.id.cb_follow) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            request.setFuid(data.getData().getUid());
            // Cancel is "1" when the viewer already follows the poster, otherwise "0", so one call
            // both follows and unfollows.
            request.setCancel(data.getData().getFollowed() == 1 ? "1" : "0");
            HttpSender.getInstance(getContext()).post("https://app.site.example/index.php?s=/Api/UserFollow/store", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
                @Override
                public void onSuccess(ApiBaseInfo info) {
                    if (info.getCode() == 200) {
                        // After the server accepts, the local followed flag flips between 0 and 1.
                        // A new follow hides the box, matching the rule used when it is first
                        // shown.
                        data.getData().setFollowed(data.getData().getFollowed() > 0 ? 0 : 1);
                        if (data.getData().getFollowed() == 1) {
                            cb_follow.setChecked(true);
                            cb_follow.setVisibility(View.GONE);
                        } else {
                            cb_follow.setChecked(false);
                        }
                    } else {
                        BaseTools.showToast(info.getRetinfo());
                    }
                }

                @Override
                public void onError(String msg) {
                    BaseTools.showToast(msg);
                }
            });
        } else if (v.getId() == R.id.iv_user) {
            // This local ActionInfo hides the field; it targets the poster's uid, not the post.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(this.data.getData().getUid());
            actionInfo.setActiontype(ActionInfo.个人详情);
            actionInfo.setType("0");
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        }
    }


    /**
     * Styles the "#title#" part of the content and, when tapped, opens that topic's detail with
     * the given tid.
     */
    class MyClickText extends ClickableSpan {

        private String tid;
        private Context context;

        public MyClickText(Context context, String tid) {
            this.tid = tid;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The colour comes from the outer fragment's getContext(), not the context passed to
            // the constructor.
            ds.setColor(getContext().getResources().getColor(R.color.white));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            JumpFragmentUtil.instance.startActivity(context, new ActionInfo(ActionInfo.话题详情, tid, ""));
        }

    }

    /**
     * Sends a like (praise 1) for contentId. On a 200 answer with praise above 0, the post is
     * marked praised, the current user is put first in the praise-user list (created if missing),
     * the count goes up by 1 and a red icon animates on tv_zan. Other praise values change nothing
     * on screen.
     */
    public void praise(int praise, String contentId) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(data.getData().getId());
        baseRequest.setIfpraise("" + praise);
        baseRequest.setType("0");
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.praiseCircle(praise, contentId, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo info) {
                ApiBaseInfo baseInfo = (ApiBaseInfo) info;
                if (baseInfo.getCode() == 200) {
                    if (praise > 0) {
                        data.getData().setPraised(1);
                        CircleZanUserInfo circleZanUserInfo = new CircleZanUserInfo();
                        circleZanUserInfo.setUid(AppInfo.getInstance().getUserInfo().getUid());
                        circleZanUserInfo.setHeadpic(AppInfo.getInstance().getUserInfo().getHeadpic());
                        circleZanUserInfo.setNickname(AppInfo.getInstance().getUserInfo().getNickname());
                        if (data.getData().getPraiseusers() == null) {
                            data.getData().setPraiseusers(new ArrayList<CircleZanUserInfo>());
                        }
                        data.getData().getPraiseusers().add(0, circleZanUserInfo);
                        data.getData().setPraisecount(data.getData().getPraisecount() + 1);
                        tv_zan.setText(data.getData().getPraisecount() + "");
                        Drawable top = tv_zan.getResources().getDrawable(R.drawable.icon_live_screen_zan_red);
                        tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                        mGoodView.setImage(tv_zan.getResources().getDrawable(R.drawable.icon_live_screen_zan_red));
                        mGoodView.show(tv_zan);
                    }
                } else {
                    BaseTools.showToast(baseInfo.getRetinfo());
                }
            }

            @Override
            public void error(String msg) {

            }
        });

    }

    /**
     * The "play" argument defaults to true, so the video auto-starts from position 0 unless the
     * caller passes false.
     */
    public void setVideoData(String vedioUrl) {
        player.setUp(vedioUrl, "", Jzvd.SCREEN_WINDOW_NORMAL);
        if (getArguments().getBoolean("play", true)) {
            player.seekToInAdvance = 0;
            player.startVideo();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The sensor is unregistered and every Jzvd player is released when the page leaves the
        // foreground; onResume re-registers, but the video does not restart by itself.
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The accelerometer drives Jzvd's auto-fullscreen listener while the page is resumed.
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(
                mSensorEventListener,
                mSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets this instance receive ReplyEvent and DeleteEvent until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Jzvd.backPress runs on destroy, and the open dialogs are dismissed afterwards.
        Jzvd.backPress();
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
        }
    }

    /**
     * The comment being answered, set by the ReplyEvent handler and read by replyData; null means
     * a reply to the post itself.
     */
    private ReplyEvent replyEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Every live page of the pager receives the event: only the page in view, resumed, takes it.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        // The target is stored before the dialog opens, so the text sent from it goes to this
        // comment.
        replyEvent = event;
        inputTextMsgDialog.setHint("回复:" + event.getRname());
        inputTextMsgDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent event) {
        // The handler reacts only when the event's tuid matches the logged-in user: it deletes the
        // post and closes the activity on success. Any other tuid sends a report for that content
        // and user instead.
        if (event.getTuid().equals(AppInfo.getInstance().getUserInfo().getUid())) {
            HttpUtil.instance.deleteCircle(event.getContentid(), new HttpUtil.ResultInterface() {
                @Override
                public void success(BaseInfo info) {
                    ApiBaseInfo baseInfo = (ApiBaseInfo) info;
                    if (baseInfo.getCode() == 200) {
                        getActivity().finish();
                    } else {
                        BaseTools.showToast(baseInfo.getRetinfo());
                    }
                }

                @Override
                public void error(String msg) {

                }
            });
        } else {
            HttpUtil.instance.reportCircle(event.getContentid(), event.getTuid());
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_cricle_vedio_detail;
    }

    /**
     * Detail loading is the only presenter callback handled here; list, reply and error callbacks
     * are left empty.
     */
    @Override
    public void onGetListSuccess(List<CircleReplyInfo> list, String msg) {

    }

    @Override
    public void onCircleReplySuccess(ApiBaseInfo baseInfo, String msg) {

    }

    @Override
    public void onError() {

    }
}
