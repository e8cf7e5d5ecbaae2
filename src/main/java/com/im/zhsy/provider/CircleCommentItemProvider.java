/*
 * Binds one comment in a circle post's comment list: author avatar, name, time, linkified content,
 * like count and nested replies. It also wires the reply, like, avatar and report taps. Each
 * action that needs an account checks AppInfo first and otherwise starts login. Reply taps are not
 * handled here; they are posted as ReplyEvent on the EventBus, and phone-link taps as MobleEvent.
 * Likes go through praise, which reads the shared data and tv_zan fields, so the like handler must
 * point those fields at its own row before calling it.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.item.CircleDetailReplyReplyItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.SelectDelectDialog;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.autolinktextview.AutoLinkMode;
import com.im.zhsy.view.autolinktextview.AutoLinkOnClickListener;
import com.im.zhsy.view.autolinktextview.AutoLinkTextView;

import org.greenrobot.eventbus.EventBus;

public class CircleCommentItemProvider extends BaseItemProvider<CircleReplyInfo, BaseViewHolder> {

    Context context;
    /**
     * Holds the row most recently bound or liked. convert overwrites it on every bind, so it only
     * names the tapped row after the like handler reassigns it.
     */
    private CircleReplyInfo data;

    public CircleCommentItemProvider(Context context) {

        this.context = context;
    }

    @Override
    public int viewType() {
        // Returns 0 as the type key the multi-type adapter uses to route comment items to this
        // provider.
        return 0;
    }

    /**
     * Like-count view of the most recently bound or liked row, shared by all rows in the same way
     * as data; praise captures it before its request starts.
     */
    ContentTextView tv_zan;

    @Override
    public void convert(final BaseViewHolder helper, final CircleReplyInfo data, int position) {
        this.data = data;
        if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
            helper.setGone(R.id.tv_report, false);
        } else if (AppInfo.getInstance().isLogin() && !AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
            helper.setGone(R.id.tv_report, false);
        } else {
            helper.setGone(R.id.tv_report, false);
        }
        final AutoLinkTextView replyContent = helper.getView(R.id.tv_content);
        // Content is linkified for topics, phones, URLs, emails and mentions, all in one link
        // colour; only URL and phone taps are acted on below.
        replyContent.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG,//话题
                AutoLinkMode.MODE_PHONE,
                AutoLinkMode.MODE_URL, //网址
                AutoLinkMode.MODE_EMAIL,
                AutoLinkMode.MODE_MENTION //@人
        );

        replyContent.setHashtagModeColor(ContextCompat.getColor(context, R.color.tv_54648c));
        replyContent.setPhoneModeColor(ContextCompat.getColor(context, R.color.tv_54648c));
        replyContent.setUrlModeColor(ContextCompat.getColor(context, R.color.tv_54648c));
        replyContent.setCustomModeColor(ContextCompat.getColor(context, R.color.tv_54648c));
        replyContent.setMentionModeColor(ContextCompat.getColor(context, R.color.tv_54648c));
        replyContent.setAutoLinkText(data.getContent(), data.getIsrecomment());

        helper.setText(R.id.tv_name, data.getNickname());
        SimpleDraweeView iv_user = (SimpleDraweeView) helper.getView(R.id.iv_user);
        // Appends an image-processing resize query to the avatar URL, so a small 100-pixel-wide
        // version is requested rather than the full image.
        iv_user.setImageURI(Uri.parse(data.getHeadpic() + "?x-oss-process=image/resize,m_fill,w_100"));
        helper.setText(R.id.tv_zan, data.getPraiseuserscount() + "");
        tv_zan = helper.getView(R.id.tv_zan);
        replyContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                // A URL tap opens the matched address as a 網页-type ActionInfo. A phone tap is
                // posted as MobleEvent. Other link kinds fall through with no action.
                if (autoLinkMode == AutoLinkMode.MODE_URL) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setUrl(matchedText);
                    actionInfo.setActiontype(ActionInfo.网页);
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                } else if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
                    EventBus.getDefault().post(new MobleEvent(matchedText));
                }
            }
        });
        // The icon follows the praised flag: any positive value shows the filled icon, and 0 or -1
        // shows the outline one.
        if (data.getPraised() > 0){
            ContentTextView tv_zan = helper.getView(R.id.tv_zan);
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_one, 0, 0, 0);
        } else {
            ContentTextView tv_zan = helper.getView(R.id.tv_zan);
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
        }
        // Only userrole 4 shows the signature and the certified badge; any other role collapses
        // both with GONE so they take no space.
        if (data.getUserrole() == 4) {
            helper.setVisible(R.id.tv_signature, true);
            helper.setVisible(R.id.iv_certified, true);
            helper.setText(R.id.tv_signature, data.getSignature());
        } else {
            helper.setGone(R.id.tv_signature, false);
            helper.setGone(R.id.iv_certified, false);
        }
        helper.setText(R.id.tv_location, TimeUtil.TimeToData(data.getAddtime()));
        final LinearLayout ll_reply = helper.getView(R.id.ll_reply);
        // The holder is recycled, so nested replies left from the row it showed before must be
        // cleared before this row's replies are added.
        ll_reply.removeAllViews();
        if (data.getReplyr().size() > 0) {
            ll_reply.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getReplyr().size(); i++) {
                CircleDetailReplyReplyItem circleDetailReplyReplyItem = new CircleDetailReplyReplyItem(context);
                circleDetailReplyReplyItem.showData(data.getReplyr().get(i));
                ll_reply.addView(circleDetailReplyReplyItem);
                // The index is copied to a final local so each listener reports its own reply; the
                // list itself is read again at click time.
                final int pos = i;
                circleDetailReplyReplyItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppInfo.getInstance().isLogin()){
                            // Passes the nested reply's rid, nickname and uid with 1 as the last
                            // argument, where the comment-level reply button below passes the
                            // comment's own id and 0.
                            EventBus.getDefault().post(new ReplyEvent(data.getReplyr().get(pos).getRid(),data.getReplyr().get(pos).getNickname(),data.getReplyr().get(pos).getUid(),1));
                        }else {
                            // A logged-out tap starts login with the application context instead
                            // of acting.
                            LoginUtil.instance.login(App.getInstance());
                        }
                    }
                });
            }
        } else {
            ll_reply.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()){
                    EventBus.getDefault().post(new ReplyEvent(data.getId(),data.getNickname(),data.getUid(),0));
                }else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()){
                    // 点赞作用于被点击的这一条
                    CircleCommentItemProvider.this.data = data;
                    // tv_zan is fetched again because other rows may have been bound since this
                    // one; praise then works from both refreshed fields.
                    tv_zan = helper.getView(R.id.tv_zan);
                    // Any positive praised value sends -1 to unlike; 0 or -1 sends 1 to like.
                    if (data.getPraised() > 0) {
                        //取消点赞
                        praise(-1);
                    } else {
                        //点赞
                        praise(1);
                    }
                }else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        helper.setOnClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    // Opens the author's profile, with the uid as content id and type "0".
                    actionInfo.setContentid(data.getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_report, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    // Shows SelectDelectDialog for this comment id and author uid, passing 2 and a
                    // centred dialog style.
                    new SelectDelectDialog(context,data.getId()+"",data.getUid()+"",2, R.style.dialog_center).show();
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
    }

    /**
     * Sends a like (1) or unlike (-1) for the current data row, with type "1" and the user's uid
     * when logged in. On a 200 reply it adjusts the count and praised flag locally and repaints
     * tv_zan. Any other code shows retinfo, and a network error shows its message; in both cases
     * the row is left unchanged.
     */
    public void praise(final int praise) {
        // The fields are copied to locals so the callback updates the row that was tapped, even if
        // convert rebinds the shared fields before the reply arrives.
        final CircleReplyInfo data = this.data;
        final ContentTextView tv_zan = this.tv_zan;
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(data.getId());
        baseRequest.setIfpraise(praise + "");
        baseRequest.setType("1");
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpSender.getInstance(context).post("https://app.example/index.php?s=/Api/Dynamic/praise", ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onError(String message) {
                BaseTools.showToast(message);
            }

            @Override
            public void onSuccess(ApiBaseInfo apiBaseInfo) {
                if (apiBaseInfo.getCode() == 200) {
                    // Example: a count of 5 with praised 0 becomes 6 after a like, with praised 1
                    // and the filled icon. A later unlike gives 5 and praised -1, which is not
                    // positive, so the next tap likes again.
                    if (praise > 0) {
                        data.setPraiseuserscount(data.getPraiseuserscount() + 1);
                        data.setPraised(1);
                        tv_zan.setText(data.getPraiseuserscount() + "");
                        if (data.getPraised() > 0)
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_one, 0, 0, 0);
                        else
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
                    } else {
                        data.setPraiseuserscount(data.getPraiseuserscount() - 1);
                        data.setPraised(-1);
                        tv_zan.setText(data.getPraiseuserscount() + "");
                        if (data.getPraised() > 0)
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan_one, 0, 0, 0);
                        else
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_zan, 0, 0, 0);
                    }
                } else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.fragment_cirle_comment_item_item;
    }
}
