/*
 * Binds a text-only CommunityInfo post to a list row: avatar, author, time, views, replies, a
 * title with an optional moderation label, and an expandable HTML body. onFinishAddView caches the
 * child views, and onReceiveData fills them and keeps the bound item in the data field. The follow
 * method shares that field: it posts a follow or unfollow for the item's author and, on success,
 * flips the item's followed flag and restyles tv_follow. A tap on tv_follow asks for login when no
 * user is logged in. A tap on the body opens the post detail through JumpFragmentUtil.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ExpandTextView;
import com.umeng.analytics.MobclickAgent;

public class HomeCommunityTextItem extends BaseCustomLayout implements DataReceiver<CommunityInfo> {

    /**
     * Context from the constructor. follow uses it to read resources, while the body click
     * listener uses the context parameter of onReceiveData, which shadows this field.
     */
    protected Context context;
    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_follow;
    TextView tv_type;
    TextView tv_title;
    ExpandTextView tv_content;
    TextView tv_time;
    TextView tv_share;
    TextView tv_reply;
    TextView tv_count;
    /**
     * Item from the latest onReceiveData. follow reads its uid and writes its followed flag, so
     * follow needs a bind to have run first.
     */
    CommunityInfo data;
    private RelativeLayout rl_root;
    private String keyword;
    /**
     * When true, the title gets a label prefix chosen by getDisplayorder. The flag is read only
     * during onReceiveData.
     */
    private boolean showDisplay = false;

    public HomeCommunityTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeCommunityTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeCommunityTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Keyword drawn in red inside the title. While StringUtils.isEmpty reports it empty, the label
     * span is kept instead.
     */
    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    public void setShowDisplay(boolean showDisplay) {
        this.showDisplay = showDisplay;
    }

    /**
     * Runs on every bind. Each visibility branch sets both outcomes, so a row bound again does not
     * keep the previous item's state.
     */
    @Override
    public void onReceiveData(final CommunityInfo data, Context context) {
        // Stored first, so follow and the listeners set below act on this item.
        this.data = data;
        iv_user.setImageURI(Uri.parse(data.getAvatar()));
        tv_name.setText(data.getAuthor());
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getLastpost())));
        tv_count.setText(data.getViews());
        // A positive reply count is shown as a number. Zero or less shows a fixed label.
        if (data.getReplies() > 0) {
            tv_reply.setText(data.getReplies() + "");
        } else {
            tv_reply.setText("跟帖");
        }
        StringBuilder sb = new StringBuilder();
        // Stays 0 without a label. Each label is five characters, so for displayorder 0 the span
        // below covers characters 0 to 5, ahead of the subject.
        int lenght = 0;
        if (showDisplay) {
            if (data.getDisplayorder() == 0) {
                sb.append("【已审核】");
                lenght = sb.length();
            } else if (data.getDisplayorder() == -1) {
                sb.append("【已删除】");
                lenght = sb.length();
            } else if (data.getDisplayorder() == -2) {
                sb.append("【审核中】");
                lenght = sb.length();
            }
        }
        sb.append(data.getSubject());
        SpannableString sp = new SpannableString(sb.toString());
        // The span is applied only when a label was added. A zero-length range would style
        // nothing.
        if (lenght > 0)
            sp.setSpan(new MyClickText(getContext(), data.getTid()), 0, lenght, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getHighLightKeyWord receives sp.toString(), which carries no spans, so the label styling
        // is lost on this path.
        if (!StringUtils.isEmpty(keyword)) {
            tv_title.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), sp.toString(), keyword));
        } else {
            tv_title.setText(sp);
        }
        if (!StringUtils.isEmpty(data.getMessage())) {
            StringBuffer sb1 = new StringBuffer();
            sb1.append(data.getMessage());
            // The width is getDensityWidth minus 20 dp converted to pixels. It is given before
            // setCloseText supplies the HTML-parsed message.
            tv_content.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20));
            tv_content.setCloseText(Html.fromHtml(sb1.toString()));
            tv_content.setVisibility(VISIBLE);
        } else {
            tv_content.setVisibility(GONE);
        }
        // tv_follow is hidden on every path. tv_type shows only for fid
        // "362" with a negative price.
        if ("362".equals(data.getFid())) {
            if (data.getPrice() < 0) {
                tv_follow.setVisibility(View.GONE);
                tv_type.setVisibility(VISIBLE);
            } else {
                tv_follow.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
            }
        } else {
            tv_type.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
        }
        // The current followed flag decides the request: 1 calls follow(1), a cancel, and any
        // other value calls follow(0). Without a login, LoginUtil is asked to log in with the App
        // instance instead, and no request is sent.
        tv_follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    if (data.getFollowed() == 1) {
                        follow(1);
                    } else {
                        follow(0);
                    }
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });

        // Opens the post detail by tid. For fid "362", an Umeng click event is also recorded.
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.论坛详情);
                actionInfo.setContentid(data.getTid());
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
                if ("362".equals(data.getFid()))
                    MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
            }
        });
    }

    /**
     * Posts a follow change for the author uid of the bound item, sending status as the cancel
     * flag. On code 200, the opposite of status is stored as followed and the button is restyled. Any other code
     * toasts the server's retinfo, and a request error toasts its message. In both failure cases
     * followed is left unchanged.
     */
    public void follow(final int status) {
        // Reads the logged-in user from AppInfo, so follow expects a login. The tv_follow listener
        // checks isLogin before calling it.
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        // The author uid is converted to text. The cancel flag on the next line is the status
        // argument, 1 to unfollow and 0 to follow.
        request.setFuid(data.getUid() + "");
        request.setCancel(status + "");
        HttpSender.getInstance(getContext()).post("https://app.site.example/index.php?s=/Api/UserFollow/store", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo baseInfo) {
                if (baseInfo.getCode() == 200) {
                    // Worked case: followed was 1, so the listener sent follow(1). A 200 reply
                    // sets followed to 0, and the branch below shows the plain text,
                    // bg_community_follow and red text.
                    data.setFollowed(status == 1 ? 0 : 1);
                    if (data.getFollowed() == 1) {
                        tv_follow.setText("已关注");
                        tv_follow.setBackground(context.getResources().getDrawable(R.drawable.bg_community_follow_cancle));
                        tv_follow.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
                    } else {
                        tv_follow.setText("关注");
                        tv_follow.setBackground(context.getResources().getDrawable(R.drawable.bg_community_follow));
                        tv_follow.setTextColor(context.getResources().getColor(R.color.red));
                    }
                } else {
                    // The server's retinfo is shown as is. The flag and button keep their current
                    // state.
                    BaseTools.showToast(baseInfo.getRetinfo());
                }
            }

            @Override
            public void onError(String errorstr) {
                BaseTools.showToast(errorstr);
            }
        });
    }

    /**
     * Caches child views from the inflated layout. onReceiveData and follow dereference these
     * fields, so this must run before any bind.
     */
    @Override
    protected void onFinishAddView() {
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        tv_name = (TextView) findViewById(R.id.tv_name);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_content = (ExpandTextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        tv_count = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_community_text_item;
    }

    /**
     * Styles the label prefix of the title. Its color comes through the enclosing view's
     * getContext(), not the stored context, and the text is drawn fake-bold with no underline.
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
            ds.setColor(getContext().getResources().getColor(R.color.tv_54648c));
            ds.setFakeBoldText(true); // 设置是否为粗体
            ds.setUnderlineText(false); // 去除下划线
        }

        @Override
        public void onClick(View view) {
        }

    }
}
