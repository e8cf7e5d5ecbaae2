/*
 * Shows one comment on a circle post and wires up its actions. onReceiveData stores the
 * CircleReplyInfo in a field, then fills the avatar, name, time, like count and link-highlighted
 * text, rebuilds the nested reply rows and sets the click handlers. Reply taps post a ReplyEvent
 * on the default EventBus, phone links post a MobleEvent, and URL or avatar taps open screens
 * through JumpFragmentUtil. Every tap except on links first checks login and otherwise starts the
 * login flow. praise sends a like or unlike request and, on a 200 code, updates the stored data
 * and the like view in place.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.SelectDelectDialog;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.autolinktextview.AutoLinkMode;
import com.im.zhsy.view.autolinktextview.AutoLinkOnClickListener;
import com.im.zhsy.view.autolinktextview.AutoLinkTextView;

import org.greenrobot.eventbus.EventBus;

public class CircleCommentItem extends BaseCustomLayout implements DataReceiver<CircleReplyInfo> {

    SimpleDraweeView iv_user;
    AutoLinkTextView tv_content;
    TextView tv_name;
    TextView tv_location;
    TextView tv_reply;
    TextView tv_zan;
    private LinearLayout ll_reply;
    private RelativeLayout rl_root;
    TextView tv_report;
    /**
     * Set by onReceiveData and read by praise and its callback, so praise depends on onReceiveData
     * having run first; before that, data.getId() would dereference null.
     */
    private CircleReplyInfo data;

    protected Context context;

    public CircleCommentItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleCommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleCommentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(final CircleReplyInfo data, Context context) {
        this.data = data;
        if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
            tv_report.setVisibility(GONE);
        } else if (AppInfo.getInstance().isLogin() && !AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
            tv_report.setVisibility(GONE);
        } else {
            tv_report.setVisibility(GONE);
        }
        // Marks hashtags, phone numbers, URLs, emails and mentions in the comment text; the calls
        // below give every marked kind the same link colour.
        tv_content.addAutoLinkMode(
                AutoLinkMode.MODE_HASHTAG,
                AutoLinkMode.MODE_PHONE,
                AutoLinkMode.MODE_URL,
                AutoLinkMode.MODE_EMAIL,
                AutoLinkMode.MODE_MENTION
        );
        tv_content.setHashtagModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
        tv_content.setPhoneModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
        tv_content.setUrlModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
        tv_content.setCustomModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));
        tv_content.setMentionModeColor(ContextCompat.getColor(getContext(), R.color.tv_54648c));

        tv_content.setAutoLinkText(data.getContent(), 0);
        tv_name.setText(data.getNickname());
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        // Prefixing an empty string turns the count into text; passing a bare int to setText would
        // make Android treat it as a string resource id.
        tv_zan.setText("" + data.getPraiseuserscount());
        // Only URL and phone links react here: a URL opens as a web page action, and a phone
        // number goes to whatever listens for MobleEvent. Hashtag, email and mention taps do
        // nothing.
        tv_content.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                if (autoLinkMode == AutoLinkMode.MODE_URL) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setUrl(matchedText);
                    actionInfo.setActiontype(ActionInfo.网页);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                } else if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
                    EventBus.getDefault().post(new MobleEvent(matchedText));
                }
            }
        });
        // Any positive praised value shows the filled icon; zero or a negative value, including
        // the -1 stored after an unlike, shows the outline.
        if (data.getPraised() > 0) {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_checked, 0, 0, 0);
        } else
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
        tv_location.setText(TimeUtil.getTime(Long.valueOf(data.getAddtime())));
        // Clears rows left by an earlier call, so binding the view again does not stack old
        // replies under the new ones.
        ll_reply.removeAllViews();
        if (data.getReplyr().size() > 0) {
            ll_reply.setVisibility(VISIBLE);
            for (int i = 0; i < data.getReplyr().size(); i++) {
                // A final copy of the loop index lets each click listener find the reply it was
                // built for.
                final int pos = i;
                CircleDetailReplyReplyItem item = new CircleDetailReplyReplyItem(getContext());
                item.showData(data.getReplyr().get(i));
                ll_reply.addView(item);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppInfo.getInstance().isLogin()) {
                            // The trailing 1 marks a reply aimed at a nested reply; tv_reply's
                            // handler sends 0 together with this comment's own id.
                            EventBus.getDefault().post(new ReplyEvent(data.getReplyr().get(pos).getRid(),
                                    data.getReplyr().get(pos).getNickname(),
                                    data.getReplyr().get(pos).getUid(), 1));
                        } else {
                            LoginUtil.instance.login(App.getInstance());
                        }
                    }
                });
            }
        } else {
            ll_reply.setVisibility(GONE);
        }
        tv_reply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    EventBus.getDefault().post(new ReplyEvent(data.getId(), data.getNickname(), data.getUid(), 0));
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        tv_zan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    // Toggles the like: an already liked comment sends -1 to unlike, otherwise 1
                    // to like.
                    if (data.getPraised() > 0) {
                        praise(-1);
                    } else {
                        praise(1);
                    }
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });

        iv_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(data.getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    // Here context is the onReceiveData parameter, which shadows the field of the
                    // same name, while the URL link handler uses getContext().
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    // The ids are turned into strings by appending an empty string before they are
                    // passed to the dialog.
                    SelectDelectDialog selectDelectDialog = new SelectDelectDialog(getContext(), data.getId() + "", data.getUid() + "", 2, R.style.dialog_center);
                    selectDelectDialog.show();
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_content = (AutoLinkTextView) findViewById(R.id.tv_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        ll_reply = (LinearLayout) findViewById(R.id.ll_reply);
        tv_report = (TextView) findViewById(R.id.tv_report);
    }

    ///点赞
    public void praise(final int praise) {
        // Builds the like request from the comment id, the direction as text ("1" or "-1") and
        // type "1"; the user id is added only when someone is logged in.
        BaseRequest request = new BaseRequest();
        request.setId(data.getId());
        request.setIfpraise("" + praise);
        request.setType("1");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpSender.getInstance(getContext()).post("https://api.example/index.php?s=/Api/Dynamic/praise", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onError(String error) {
                // On error the message is only toasted; count, praised flag and icon keep their
                // current values.
                BaseTools.showToast(error);
            }

            @Override
            public void onSuccess(ApiBaseInfo result) {
                // Only a 200 code changes local state; any other code toasts the server's message.
                // Example: with count 5 and not liked, a successful praise(1) gives count 6,
                // praised 1 and the filled icon; a later praise(-1) gives count 5, praised -1 and
                // the outline.
                if (result.getCode() == 200) {
                    if (praise > 0) {
                        data.setPraiseuserscount(data.getPraiseuserscount() + 1);
                        data.setPraised(1);
                        tv_zan.setText("" + data.getPraiseuserscount());
                        if (data.getPraised() > 0) {
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_checked, 0, 0, 0);
                        } else {
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
                        }
                    } else {
                        data.setPraiseuserscount(data.getPraiseuserscount() - 1);
                        // Unlike stores -1 rather than 0; both values fail every > 0 check, so
                        // either one reads as not liked.
                        data.setPraised(-1);
                        tv_zan.setText("" + data.getPraiseuserscount());
                        if (data.getPraised() > 0) {
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_checked, 0, 0, 0);
                        } else {
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
                        }
                    }
                } else {
                    BaseTools.showToast(result.getRetinfo());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cirle_comment_item_item;
    }
}
