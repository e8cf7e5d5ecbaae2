/*
 * Builds the header of a circle post's detail screen. onFinishAddView looks up the child views
 * once. showData then fills them from an ApiCircleInfo and keeps that object in the data field,
 * which the click handlers and praise read later, so showData must run before any tap is handled.
 * Text, author, topic, circle, media, likers, vote, shared notice, progress list and adoption text
 * are shown or hidden from the post's fields. Liking goes through praise, which changes the screen
 * before the server answers, undoes the change on failure and reports the count to the PraseCircle
 * callback.
 */
package com.im.zhsy.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleProgressListAdapter;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCircleInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleZanUserInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.LikesView;
import com.im.zhsy.view.autolinktextview.AutoLinkMode;
import com.im.zhsy.view.autolinktextview.AutoLinkOnClickListener;
import com.im.zhsy.view.autolinktextview.AutoLinkTextView;
import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleDetailHeadItem extends BaseCustomLayout implements
        View.OnClickListener {

    /**
     * Optional receiver of the like count. It is called both when a like is applied and when it is
     * undone, and it may be null.
     */
    private PraseCircle praseCircle;

    /**
     * Lets the owner, through any constructor, mirror the header's like count elsewhere. prase
     * receives the count as the exact text shown in tv_num, not as a number.
     */
    public interface PraseCircle {
        public void prase(String num);
    }

    SimpleDraweeView iv_user;
    LinearLayout ll_progress;
    RelativeLayout rl_title;
    TextView tv_title;
    TextView tv_time;
    TextView tv_friend;
    ImageView iv_certified;
    LinearLayout ll_photo;
    AutoLinkTextView tv_content;
    SimpleDraweeView iv_circle;
    TextView tv_circle;
    LinearLayout ll_zan;
    ContentTextView tv_name;
    TextView tv_comment;
    TextView tv_num;
    LikesView lk_person;
    ImageView iv_zan;
    TextView tv_zan;
    RecyclerView recyclerview;
    TextView tv_topic;
    VoteAllItem vl_vote;
    private RelativeLayout rl_circle;
    private SimpleDraweeView iv_logo;
    private RelativeLayout rl_vedio;
    private TextView tv_share;
    private SimpleDraweeView iv_share;
    private RelativeLayout rl_share;
    private ContentTextView tv_adopt_content;
    private FrameLayout fl_ad;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_detail_header;
    }

    protected Context context;
    /**
     * Ad views that setBanner's listener records in onRenderSuess.
     */
    private List<View> informations = new ArrayList<View>();
    /**
     * Read in onRenderSuess to decide whether to clear the ad frame and record the view. It starts
     * at the int default of 0.
     */
    private int loadedSize;

    /**
     * Lifecycle hooks with no body; calling them has no effect.
     */
    public void onResume() {
    }


    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onFinishAddView() {
        // Caches every child the later methods use. This view is registered as the click listener
        // for the avatar, follow button, name, video cover, topic and like button, so they all
        // reach onClick until showData replaces a listener.
        tv_adopt_content = (ContentTextView) findViewById(R.id.tv_adopt_content);
        fl_ad = (FrameLayout) findViewById(R.id.fl_ad);
        rl_circle = (RelativeLayout) findViewById(R.id.rl_circle);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
        iv_certified = (ImageView) findViewById(R.id.iv_certified);
        tv_title = (TextView) findViewById(R.id.tv_title);
        vl_vote = (VoteAllItem) findViewById(R.id.vl_vote);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        iv_user.setOnClickListener(this);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_friend = (TextView) findViewById(R.id.tv_friend);
        tv_friend.setOnClickListener(this);
        tv_name = (ContentTextView) findViewById(R.id.tv_name);
        tv_name.setOnClickListener(this);
        lk_person = (LikesView) findViewById(R.id.lk_person);
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
        //视频
        rl_vedio = (RelativeLayout) findViewById(R.id.rl_vedio);
        rl_vedio.setOnClickListener(this);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (AutoLinkTextView) findViewById(R.id.tv_content);
        iv_circle = (SimpleDraweeView) findViewById(R.id.iv_circle);
        tv_circle = (TextView) findViewById(R.id.tv_circle);
        tv_topic = (TextView) findViewById(R.id.tv_topic);
        tv_topic.setOnClickListener(this);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        iv_zan = (ImageView) findViewById(R.id.iv_zan);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(this);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        iv_share = (SimpleDraweeView) findViewById(R.id.iv_share);
        tv_share = (TextView) findViewById(R.id.tv_share);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // Vertical list for the dynamic_progress entries that showData sets an adapter on.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerview.getContext()) {
            @Override
            public boolean canScrollVertically() {
                // the list is shown inside the header, so it never scrolls by itself
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

    }

    /**
     * Each constructor keeps the context, which is used for jumps, dialogs and analytics from
     * clicks, and the optional like callback.
     */
    public CircleDetailHeadItem(Context context, AttributeSet attrs,
                                int defStyleAttr, PraseCircle praseCircle) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.praseCircle = praseCircle;
    }

    public CircleDetailHeadItem(Context context, AttributeSet attrs,
                                PraseCircle praseCircle) {
        super(context, attrs);
        this.context = context;
        this.praseCircle = praseCircle;
    }

    public CircleDetailHeadItem(Context context, PraseCircle praseCircle) {
        super(context);
        this.context = context;
        this.praseCircle = praseCircle;
    }

    /*设置详情banner广告*/
    public void setBanner(final Activity activity, final OSETInformation styleAllInformation, final String codeIds) {
        // The frame is made visible before the ad is requested, and the request uses its current
        // width. That width is 0 if the frame has not been laid out yet.
        fl_ad.setVisibility(VISIBLE);
        styleAllInformation.show(activity, fl_ad.getWidth(), 0, codeIds, 1, new OSETInformationListener() {
            @Override
            public void loadSuccess(List<View> informationList) {
                // Only the first delivered view is added, replacing whatever the frame held; a
                // null list leaves the frame unchanged.
                if (informationList != null) {
                    fl_ad.removeAllViews();
                    fl_ad.addView(informationList.get(0));
                }
            }

            @Override
            public void onRenderSuess(View informationView) {
                //渲染成功
                if (loadedSize == 0) {
                    fl_ad.removeAllViews();
                    informations.add(informationView);
                }
            }

            // Render failure, close and video errors each drop only that ad view; the frame itself
            // stays visible.
            @Override
            public void onRenderFail(View informationView) {
                //渲染失败
                fl_ad.removeView(informationView);
            }

            @Override
            public void onClick(View informationView) {
                //点击了广告
            }

            @Override
            public void onShow(View informationView) {
                // Records an ad impression in analytics under the event id click_list_ad_show and
                // logs it.
                MobclickAgent.onEvent(context, "click_list_ad_show");
                Log.e("openseterror", "onShow");
                //广告展示
            }

            @Override
            public void onClose(View informationView) {
                fl_ad.removeView(informationView);
            }

            @Override
            public void onVideoPlayError(View informationView, String message, String code) {
                //播放出错
                fl_ad.removeView(informationView);
            }

            // Load failures only log the code, so the frame keeps its visibility and current
            // content.
            @Override
            public void onError(String message, String code) {
                //广告加载失败
                Log.e("openseterror", "onError——————code:" + code);
            }

            @Override
            public void onItemError(String message, String code) {
            }
        });
    }

    /**
     * The post is stored first so later clicks and praise use the same object. Any exception, for
     * example from a null field or a non-numeric time, is caught and printed, and every section
     * after the failing step keeps what it showed before this call.
     */
    public void showData(final ApiCircleInfo data) {
        this.data = data;
        try {
            // 展示动态标题
            if (StringUtils.isEmpty(data.getData().getTitle())) {
                tv_title.setVisibility(GONE);
            } else {
                tv_title.setVisibility(VISIBLE);
                tv_title.setText(data.getData().getTitle());
            }
            // 展示动态内容
            StringBuilder stringBuilder = new StringBuilder();
            // A reporter name turns into an "@name：" prefix ahead of the content. The same prefix
            // is also given to setAuthor.
            if (!StringUtils.isEmpty(data.getData().getReporterusername())) {
                stringBuilder.append("@" + data.getData().getReporterusername() + "：");
            }
            stringBuilder.append(data.getData().getContent());
            // URLs, phone numbers and custom matches share one link colour, mentions get another,
            // and hashtags use the link colour too.
            tv_content.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM,
                    AutoLinkMode.MODE_PHONE,
                    AutoLinkMode.MODE_URL,
                    AutoLinkMode.MODE_EMAIL);
            tv_content.setHashtagModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
            tv_content.setPhoneModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
            tv_content.setUrlModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
            tv_content.setCustomModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
            tv_content.setMentionModeColor(ContextCompat.getColor(getContext(), R.color.tv_2d2d2d));
            // The content is hidden only when the built text is empty. A null content is appended
            // as the four letters "null", so the view stays visible.
            if (!StringUtils.isEmpty(stringBuilder)) {
                tv_content.setVisibility(VISIBLE);
                if (!StringUtils.isEmpty(data.getData().getReporterusername())) {
                    tv_content.setAuthor("@" + data.getData().getReporterusername() + "：");
                }
                tv_content.setAutoLinkText(stringBuilder.toString(), 0);
            } else {
                tv_content.setVisibility(GONE);
            }
            tv_content.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode mode, String matchedText) {
                    // URLs open as a web page action. Hashtags open the post's topic only when it
                    // has a tid. Phone numbers first ask for confirmation, then post a MobleEvent
                    // with the number for an EventBus subscriber to act on.
                    if (mode == AutoLinkMode.MODE_URL) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setUrl(matchedText);
                        actionInfo.setActiontype(ActionInfo.网页);
                        JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                    } else if (mode == AutoLinkMode.MODE_HASHTAG) {
                        // 话题详情
                        if (!StringUtils.isEmpty(data.getData().getTid())) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setContentid(data.getData().getTid());
                            actionInfo.setActiontype(ActionInfo.话题详情);
                            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                        }
                    } else if (mode == AutoLinkMode.MODE_PHONE) {
                        ShowDialog.instance.showNormalDialog(context,
                                "呼叫",
                                "联系电话：" + matchedText, "取消",
                                "呼叫",
                                new ShowDialog.DialogListener() {
                                    @Override
                                    public void onSubmitClick(Object object) {
                                        EventBus.getDefault().post(new MobleEvent(matchedText));
                                    }

                                    @Override
                                    public void onCancleClick(Object object) {

                                    }
                                });
                    }
                }
            });
            // 展示用户头像
            tv_name.setText(data.getData().getNickname());
            // The avatar URL gets an image-processing query that asks for a resized variant
            // instead of the full picture.
            iv_user.setImageURI(Uri.parse(data.getData().getHeadpic()
                    + "?x-oss-process=image/resize,m_fill,w_100"));
            // Role 4 shows the certified badge and puts the signature plus "·" before the time.
            // Other roles clear the text, so the append below leaves only the time.
            if (data.getData().getUserrole() == 4) {
                tv_time.setText(data.getData().getSignature() + "·");
                iv_certified.setVisibility(VISIBLE);
            } else {
                tv_time.setText("");
                iv_certified.setVisibility(GONE);
            }
            // addtime is parsed as a long. A non-numeric value throws NumberFormatException, which
            // the catch below absorbs, and the sections after this line stay unfilled.
            tv_time.append(TimeUtil.getTime(Long.valueOf(data.getData().getAddtime())));
            // 展示话题
            if (!StringUtils.isEmpty(data.getData().getTtitle())) {
                tv_topic.setText(data.getData().getTtitle());
                tv_topic.setVisibility(VISIBLE);
                // This replaces the listener set in onFinishAddView, so topic taps open the topic
                // detail directly.
                tv_topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(data.getData().getTid());
                        actionInfo.setActiontype(ActionInfo.话题详情);
                        JumpFragmentUtil.instance.startActivity(context, actionInfo);
                    }
                });
            } else {
                tv_topic.setVisibility(GONE);
            }
            // 展示圈子
            if (!StringUtils.isEmpty(data.getData().getCircleid())) {
                tv_circle.setText(data.getData().getCirclename());
                rl_circle.setVisibility(VISIBLE);
                iv_circle.setImageURI(Uri.parse(data.getData().getCirclelogo()));
                rl_circle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setActiontype(ActionInfo.圈子详情);
                        actionInfo.setContentid(data.getData().getCircleid());
                        actionInfo.setType(data.getData().getCircletype());
                        JumpFragmentUtil.instance
                                .startActivity(context, actionInfo);
                    }
                });
            } else {
                rl_circle.setVisibility(GONE);
            }

            tv_comment.setText("全部评论（" + data.getData().getReplycount() + "）");
            // The follow button is hidden on the user's own post, and otherwise shows only while
            // followed is 0. isLogin is checked first, so getUserInfo is read only for a logged-in
            // user.
            if (AppInfo.getInstance().isLogin()
                    && AppInfo.getInstance().getUserInfo().getUid()
                    .equals(data.getData().getUid())) {
                tv_friend.setVisibility(GONE);
            } else {
                if (data.getData().getFollowed() == 0) {
                    tv_friend.setVisibility(VISIBLE);
                } else {
                    tv_friend.setVisibility(GONE);
                }

            }

            // 展示图片
            if (!StringUtils.isEmpty(data.getData().getVideos()))/*视频*/ {
                // A video takes precedence over thumbs and hides the photo area. Without a video,
                // an empty thumbs list hides both areas and a non-empty one rebuilds the photos; a
                // null thumbs list throws and is caught.
                rl_vedio.setVisibility(VISIBLE);
                ll_photo.setVisibility(GONE);
                // The snapshot query asks for a still frame of the video to use as its cover.
                // setOldController lets Fresco reuse the view's existing controller.
                Uri uri = Uri.parse(data.getData().getVideos()
                        + "?x-oss-process=video/snapshot,t_7000,f_png,m_fast,p_50,ar_auto,w_900");

                PipelineDraweeController controller = (PipelineDraweeController)
                        Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setOldController(iv_logo.getController())
                                .setAutoPlayAnimations(true)
                                .build();
                iv_logo.setController(controller);
            } else if (data.getData().getThumbs().size() == 0) {
                ll_photo.setVisibility(GONE);
                rl_vedio.setVisibility(GONE);
            } else if (data.getData().getThumbs().size() > 0) {
                ll_photo.setVisibility(VISIBLE);
                rl_vedio.setVisibility(GONE);
                // Old images are cleared first, so calling showData again replaces the image group
                // instead of stacking a second one.
                ll_photo.removeAllViews();
                MoreHeightImageItem moreHeightImageItem = new MoreHeightImageItem(getContext());
                moreHeightImageItem.onReceiveData(data.getData().getThumbs(), getContext());
                ll_photo.addView(moreHeightImageItem);
            }

            // Likers are shown only when there are some. With none, the view keeps whatever
            // visibility it already had.
            if (data.getData().getPraiseusers() != null && data.getData().getPraiseusers().size() > 0) {
                lk_person.setVisibility(VISIBLE);
                lk_person.setList(data.getData().getPraiseusers());
                lk_person.notifyDataSetChanged();
            }
            tv_num.setText(data.getData().getPraisecount() + "");
            // A liked post shows the checked background and text label; an unliked one shows the
            // icon, which is the only state in which onClick will send a like.
            if (data.getData().getPraised() > 0) {
                ll_zan.setBackground(getResources().getDrawable(
                        R.drawable.bg_zan_checked));
                iv_zan.setVisibility(GONE);
                tv_zan.setVisibility(VISIBLE);
            } else {
                ll_zan.setBackground(getResources().getDrawable(
                        R.drawable.bg_zan_check));
                iv_zan.setVisibility(VISIBLE);
                tv_zan.setVisibility(GONE);
            }

            vl_vote.showData(data.getData());

            // The shared notice row appears only when acts and its actions exist, and the thumb is
            // optional. A tap follows those actions.
            if (data.getData().getActs() != null && data.getData().getActs().getActions() != null) {
                rl_share.setVisibility(VISIBLE);
                if (!StringUtils.isEmpty(data.getData().getActs().getThumb()))
                    iv_share.setImageURI(Uri.parse(data.getData().getActs().getThumb()));
                tv_share.setText(data.getData().getActs().getContent());
                rl_share.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通告分享跳转
                        JumpFragmentUtil.instance.startActivity(context, data.getData().getActs().getActions());
                    }
                });
            }

            // A new adapter is built on each call. The section is hidden when there are no
            // progress entries.
            if (data.getData().getDynamic_progress() != null && data.getData().getDynamic_progress().size() > 0) {
                CircleProgressListAdapter progress = new CircleProgressListAdapter(data.getData().getDynamic_progress(), context);
                recyclerview.setAdapter(progress);
                ll_progress.setVisibility(VISIBLE);
            } else {
                ll_progress.setVisibility(GONE);
            }
            // The adoption text is HTML and is rendered through Html.fromHtml.
            if (!StringUtils.isEmpty(data.getData().getAdoptdes())) {
                tv_adopt_content.setText(Html.fromHtml(data.getData().getAdoptdes()));
                tv_adopt_content.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits an image of the given size into the screen width minus 20dp and keeps its aspect ratio.
     * Landscape fills that width; portrait or square uses it as the height. With 1060 available,
     * 1000x500 becomes 1060x530 and 500x1000 becomes 530x1060. It needs RelativeLayout params and
     * a width and height above zero.
     */
    private void adjustSdv(SimpleDraweeView img, int width, int height) {
        int with = DeviceInfoUtils.getDensityWidth(getContext())
                - DeviceInfoUtils.fromDipToPx(getContext(), 20);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img
                .getLayoutParams();
        if (width > height) {
            layoutParams.width = with;
            layoutParams.height = (height * with) / width;
        } else {
            layoutParams.width = (width * with) / height;
            layoutParams.height = with;
        }
        img.setLayoutParams(layoutParams);
    }

    /**
     * The post last passed to showData. onClick and praise dereference it directly.
     */
    ApiCircleInfo data;

    /**
     * Not logged in only starts the login flow. When logged in, a positive praised updates the UI
     * at once, before the server replies. A failed or refused request puts the local like, count
     * and list back. A praised of 0 or less sends the request without any local change.
     */
    public void praise(final int praised, final String contentid) {
        if (AppInfo.getInstance().isLogin()) {
            if (praised > 0) {
                data.getData().setPraised(1);
                CircleZanUserInfo user = new CircleZanUserInfo();
                user.setUid(AppInfo.getInstance().getUserInfo().getUid());
                user.setHeadpic(AppInfo.getInstance().getUserInfo().getHeadpic());
                user.setNickname(AppInfo.getInstance().getUserInfo().getNickname());
                // The current user is inserted at the front of the likers, and the list is created
                // if the post had none, so the rollback below can remove index 0.
                if (data.getData().getPraiseusers() == null) {
                    List<CircleZanUserInfo> users = new ArrayList<>();
                    data.getData().setPraiseusers(users);
                }
                data.getData().getPraiseusers().add(0, user);
                if (data.getData().getPraiseusers().size() > 0) {
                    lk_person.setVisibility(VISIBLE);
                    lk_person.setList(data.getData().getPraiseusers());
                    lk_person.notifyDataSetChanged();
                }
                // Count and label change together; for example, 7 becomes 8 on screen before any
                // reply.
                data.getData().setPraisecount(data.getData().getPraisecount() + 1);
                tv_num.setText(data.getData().getPraisecount() + "");
                if (praseCircle != null) {
                    // The count is passed as displayed text, matching what the rollback later
                    // sends.
                    praseCircle.prase(tv_num.getText().toString());
                }
                ll_zan.setBackground(getResources().getDrawable(
                        R.drawable.bg_zan_checked));
                iv_zan.setVisibility(GONE);
                tv_zan.setVisibility(VISIBLE);
            }
            BaseRequest request = new BaseRequest();
            request.setId(data.getData().getId());
            request.setIfpraise(praised + "");
            request.setType("0");
            if (AppInfo.getInstance().isLogin()) {
                request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            }
            // The server call receives praised and contentid directly.
            HttpUtil.instance.praiseCircle(praised, contentid, new HttpUtil.ResultInterface<BaseInfo>() {
                @Override
                public void success(BaseInfo response) {
                    // Any reply whose code is not 200 is sent to error with its retinfo, so both
                    // failure paths share one rollback. The cast assumes the reply is an
                    // ApiBaseInfo.
                    if (((ApiBaseInfo) response).getCode() != 200) {
                        error(((ApiBaseInfo) response).getRetinfo());
                    }
                }

                @Override
                public void error(String errorMsg) {
                    // The rollback runs only if this call applied a like that is still shown. It
                    // removes the first liker, which is the one added above, and lowers the count
                    // by one, so 8 goes back to 7.
                    if (praised > 0 && data.getData().getPraised() > 0) {
                        data.getData().setPraised(0);
                        data.getData().getPraiseusers().remove(0);
                        lk_person.notifyDataSetChanged();
                        data.getData().setPraisecount(data.getData().getPraisecount() - 1);
                        tv_num.setText(data.getData().getPraisecount() + "");
                        if (praseCircle != null) {
                            praseCircle.prase(tv_num.getText().toString());
                        }
                        ll_zan.setBackground(getResources().getDrawable(
                                R.drawable.bg_zan_check));
                        iv_zan.setVisibility(VISIBLE);
                        tv_zan.setVisibility(GONE);
                    }
                }
            });
        } else {
            // Without a login only the login flow starts; no request is sent and nothing on screen
            // changes.
            LoginUtil.instance.login(App.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap is counted in analytics first. A post that is already liked is then ignored, so
        // this button only ever sends praise(1).
        if (v.getId() == R.id.ll_zan) {
            MobclickAgent.onEvent(getContext(), "click_circle_detail_zan");
            if (data.getData().getPraised() > 0) {
                return;
            }
            praise(1, data.getData().getId());
        } else if (v.getId() == R.id.iv_user) {
            // Avatar and name taps both open the author's profile, but only for logged-in users;
            // otherwise they start the login.
            if (AppInfo.getInstance().isLogin()) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getData().getUid());
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setType("0");
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            } else {
                LoginUtil.instance.login(App.getInstance());
            }
        } else if (v.getId() == R.id.tv_name) {
            if (AppInfo.getInstance().isLogin()) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getData().getUid());
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setType("0");
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            } else {
                LoginUtil.instance.login(App.getInstance());
            }
        } else if (v.getId() == R.id.tv_friend) {
            if (AppInfo.getInstance().isLogin()) {
                // The follow button is hidden only after the server reports success, and a failure
                // leaves it shown.
                HttpUtil.instance.follow(data.getData().getUid(), new HttpUtil.ResultInterface<BaseInfo>() {
                    @Override
                    public void success(BaseInfo response) {
                        tv_friend.setVisibility(View.GONE);
                    }

                    @Override
                    public void error(String errorMsg) {
                    }
                });
            } else {
                LoginUtil.instance.login(App.getInstance());
            }
        } else if (v.getId() == R.id.iv_back) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(data.getData().getId());
            actionInfo.setActiontype(ActionInfo.动态视频详情);
            JumpFragmentUtil.instance.startActivity(context, actionInfo);
        } else if (v.getId() == R.id.rl_vedio) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(data.getData().getId());
            actionInfo.setActiontype(ActionInfo.动态视频详情);
            JumpFragmentUtil.instance.startActivity(context, actionInfo);
        }
    }

}
