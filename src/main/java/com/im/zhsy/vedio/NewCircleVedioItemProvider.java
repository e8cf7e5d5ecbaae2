/*
 * Binds one CircleInfo to a row of the circle video feed and turns its buttons into actions.
 * convert fills the cover, text, counts, like icon and author strip. Reply, comment and share
 * clicks are posted on the EventBus for other code to handle, the author strip opens a page
 * through JumpFragmentUtil, and the like button calls praise. praise sends the request through
 * HttpUtil and, on code 200, updates the item in memory along with the counter, icon and animation
 * on screen. One provider serves all rows, so its fields hold whichever row was bound or clicked
 * last.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.ShareEvent;
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.model.CircleZanUserInfo;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.GoodView.GoodView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述 具体每一条数据的填充
 */
public class NewCircleVedioItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {

    Context context;

    public NewCircleVedioItemProvider(Context context1) {
        context = context1;
    }

    /**
     * Every convert call overwrites these fields, so outside convert they refer to the most
     * recently bound row, which is not necessarily the one on screen.
     */
    CircleInfo data;
    int pos;
    SimpleDraweeView iv_logo;
    FrameLayout fl_vedio;
    VideoLoadingProgressbar pbLoading;
    TextView tv_zan;

    @Override
    public void convert(BaseViewHolder helper, CircleInfo data, int pos) {
        this.data = data;
        this.pos = pos;
        // A fresh GoodView is created on each bind, and praise uses whichever one was created
        // last.
        mGoodView = new GoodView(context);
        iv_logo = helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse(data.getVideosthumb()));
        // The title is shown when it is non-empty; otherwise the content text fills the same view.
        if (!StringUtils.isEmpty(data.getTitle())) {
            helper.setText(R.id.tv_content, data.getTitle());
        } else {
            helper.setText(R.id.tv_content, data.getContent());
        }
        // The + "" concatenation turns the numeric counts into strings for setText.
        helper.setText(R.id.tv_zan, data.getPraisecount() + "");
        helper.setText(R.id.tv_comment, data.getReplycount() + "");

        fl_vedio = helper.getView(R.id.fl_vedio);
        pbLoading = helper.getView(R.id.pbLoading);
        tv_zan = helper.getView(R.id.tv_zan);

        // A praised value of 1 shows the red like icon; any other value shows the plain one.
        if (data.getPraised() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_live_screen_zan_red);
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_live_screen_zan);
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        //事件点击
        helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler captures the convert parameter, so it acts on the item bound to its
                // row at that bind.
                EventBus.getDefault().post(new ReplyEvent(data.getId(), data.getNickname(), data.getUid(),0));
            }
        });

        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new VedioReplyEvent(VedioReplyEvent.COMMENT, data.getActions()));
            }
        });
        helper.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInfo.getInstance().isLogin()) {
                    // A request is sent only for an unliked item (praised 0); clicking an already
                    // liked item does nothing.
                    if (data.getPraised() == 0) {
                        // The clicked row's item and view are put into the shared fields because
                        // praise reads them from there, not from its arguments.
                        NewCircleVedioItemProvider.this.data = data;
                        tv_zan = (TextView) view;
                        praise(1, data.getId());
                    }
                } else {
                    // When the user is not logged in, the login flow starts instead and no like is
                    // sent.
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });


        helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(data.getTitle());
                shareInfo.setDes(data.getShare_des());
                shareInfo.setUrl(data.getShare_url());
                shareInfo.setImage(data.getThumb());
                EventBus.getDefault().post(new ShareEvent(shareInfo));
            }
        });
        //user设置
        helper.setVisible(R.id.rl_user, true);
        SimpleDraweeView iv_user = helper.getView(R.id.iv_user);
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        ImageView iv_follow = helper.getView(R.id.iv_follow);
        // The label reads "@nickname·time"; addtime must parse as a long, or Long.valueOf throws
        // NumberFormatException.
        helper.setText(R.id.tv_username, "@" + data.getNickname() + "·" + TimeUtil.getTime(Long.valueOf(data.getAddtime())));
        // A followed value of 0 shows the add icon; any other value shows the reduce icon.
        if (data.getFollowed() == 0) { //加关注
            iv_follow.setImageResource(R.drawable.icon_local_add);
        } else {
            iv_follow.setImageResource(R.drawable.icon_local_reduce);
        }

        helper.setOnClickListener(R.id.rl_user, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo = new ActionInfo();
                // Opens the page for actiontype 个人详情, using the author's uid as the content id.
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setContentid(data.getUid());
                JumpFragmentUtil.instance.startActivity(NewCircleVedioItemProvider.this.context, actionInfo);
            }
        });
    }


    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.vedio_item_circle;
    }

    GoodView mGoodView;

    public void praise(final int praise, String contentid) {
        // The shared fields are copied into finals when the call is made, so the callback updates
        // the clicked row even if convert overwrites the fields before the response arrives.
        final CircleInfo data = this.data;
        final TextView tv_zan = this.tv_zan;

        final BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId(data.getId());
        baseRequest.setIfpraise(praise + "");
        baseRequest.setType("0");
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.praiseCircle(praise, contentid, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {
                ApiBaseInfo apiBaseInfo = (ApiBaseInfo) baseInfo;
                // Only code 200 counts as success; any other code shows the server's retinfo as a
                // toast.
                if (apiBaseInfo.getCode() == 200) {
                    if (praise > 0) { //点赞

                        data.setPraised(1);
                        // The current user is inserted at the front of the praise-user list, which
                        // is created if null, and the count rises by one, so a count of 7 becomes
                        // 8 on the button.
                        CircleZanUserInfo zanUserInfo = new CircleZanUserInfo();
                        zanUserInfo.setUid(AppInfo.getInstance().getUserInfo().getUid());
                        zanUserInfo.setHeadpic(AppInfo.getInstance().getUserInfo().getHeadpic());
                        zanUserInfo.setNickname(AppInfo.getInstance().getUserInfo().getNickname());
                        if (data.getPraiseusers() == null) {
                            data.setPraiseusers(new ArrayList<CircleZanUserInfo>());
                        }
                        data.getPraiseusers().add(0, zanUserInfo);
                        data.setPraisecount(data.getPraisecount() + 1);
                        tv_zan.setText(data.getPraisecount() + "");
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_live_screen_zan_red);
                        tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        // The like animation floats up from the like button using the red icon.
                        mGoodView.setImage(context.getResources().getDrawable(R.drawable.icon_live_screen_zan_red));
                        mGoodView.show(tv_zan);

                    }
                } else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }

            // A failed request changes nothing, so the row keeps its unliked state.
            @Override
            public void error(String error) {
            }
        });


    }
}
