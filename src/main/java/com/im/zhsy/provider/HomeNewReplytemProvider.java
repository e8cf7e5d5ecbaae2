/*
 * Binds one reply in a comment list: avatar, nickname, like count, content with an optional hot
 * badge, time, and nested child replies rendered as HomeNewsDetailReplyReplyItem views. The reply,
 * like and avatar clicks each need a logged-in user and otherwise start login through LoginUtil.
 * Reply posts a ReplyEvent on the default EventBus, the avatar opens the user's page, and like
 * calls the private zanData with the tapped view and its ReplyInfo. A successful like plays the
 * GoodView animation, raises the count by one in both view and model, and adds the reply pid to
 * zanPids, which every row bound by this provider shares.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.item.HomeNewsDetailReplyReplyItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.GoodView.GoodView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * Binds one reply row. The like state is kept per reply id, and a like updates the row that was
 * clicked.
 */
public class HomeNewReplytemProvider extends BaseItemProvider<ReplyInfo, BaseViewHolder> {
    Context context;
    /**
     * Supplies the content id and action type sent with every like request.
     */
    ActionInfo actionInfo;
    ReplyInfo replyInfo;
    /**
     * Becomes true after the first successful like. Which replies are liked is kept in zanPids.
     */
    private boolean isZan;
    /**
     * Pids of replies liked since this provider was created; a pid in this set stops the like
     * click from sending another request.
     */
    private final Set<String> zanPids = new HashSet<>();
    TextView tv_zan;
    /**
     * Created on the first successful like and reused for all later ones.
     */
    GoodView mGoodView;

    public HomeNewReplytemProvider(Context context, ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
        this.context = context;
    }

    @Override
    public int viewType() {
        // This provider handles only one item type, so it returns a fixed 0.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_detail_reply_item_item;
    }

    /**
     * 此方法是直接将需要展示的文字复制到Content中。
     *
     * @param helper BaseViewHolder
     * @param data   data
     */
    @Override
    public void convert(BaseViewHolder helper, ReplyInfo data,int position) {
        // replyInfo and tv_zan always point at the most recently bound row; a like click updates
        // the clicked row instead.
        replyInfo = data;
        helper.setText(R.id.tv_name, data.getNickname());
        SimpleDraweeView sdv = helper.getView(R.id.iv_user);
        sdv.setImageURI(Uri.parse(data.getHeadpic()));
        helper.setText(R.id.tv_zan, data.getPraise() + "");
        /**
         * 将内容添加到Emoji布局
         */
        ContentTextView contentTextView = helper.getView(R.id.tv_content);
        // Cleared first so that text from a recycled row does not stay in front of the badge or
        // the new content.
        contentTextView.setText("");
        if (data.getIshot() == 1) {//精彩
            // The four placeholder characters are fully covered by the image span, so only the
            // badge is drawn in front of the content.
            SpannableString spannableString = new SpannableString("logo");
            int end = spannableString.length();
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_dynamic_laber);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableString.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentTextView.setText(spannableString);
        }
        contentTextView.append(data.getContent() + "");
        helper.setText(R.id.tv_time, TimeUtil.TimeToData(data.getCreatime()));
        tv_zan = helper.getView(R.id.tv_zan);
        if (data.getChildren() != null && data.getChildren().size() > 0) {
            helper.setVisible(R.id.ll_reply, true);
            LinearLayout layout_reply = helper.getView(R.id.ll_reply);
            // Child views from the row's previous binding are removed before the current children
            // are added.
            layout_reply.removeAllViews();
            helper.setText(R.id.tv_reply, data.getChildren().size() + "回复");
            for (ReplyInfo replyInfo : data.getChildren()) {
                HomeNewsDetailReplyReplyItem replyReplyItem = new HomeNewsDetailReplyReplyItem(context);
                replyReplyItem.showData(replyInfo);
                layout_reply.addView(replyReplyItem);
            }

        } else {
            // With no children the nested area is set to GONE and takes no space, while the count
            // shows 0.
            helper.setGone(R.id.ll_reply, false);
            helper.setText(R.id.tv_reply, "0回复");
        }

        helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInfo.getInstance().isLogin()) {
                    // The trailing 0 is passed to ReplyEvent as given; the pid, nickname and user
                    // id identify the reply being answered.
                    EventBus.getDefault().post(new ReplyEvent(data.getPid(), data.getNickname(), data.getUserid(), 0));
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_zan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "click_detail_comment_zan");
                if (AppInfo.getInstance().isLogin()) {
                    // Sends a request only while no like has succeeded yet for this reply.
                    if (!zanPids.contains(data.getPid())) {
                        // The tapped TextView and this row's ReplyInfo travel with the request, so
                        // the callback updates this row even if the fields have since moved to
                        // another row.
                        zanData(data.getPid(), (TextView) view, data);
                    }
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
        helper.setOnClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "click_detail_comment_user");
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(data.getUserid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
    }



    public void zanData(String pid) {
        // Uses replyInfo and tv_zan, so it acts on whichever row convert bound last.
        zanData(pid, tv_zan, replyInfo);
    }

    private void zanData(final String pid, final TextView zanView, final ReplyInfo zanInfo) {
        BaseRequest baseRequest = new BaseRequest();
        // Reads the logged-in user's uid and session id; the click path calls this only after the
        // isLogin check has passed.
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        baseRequest.setSessionid(AppInfo.getInstance().getUserInfo().getBbssid());
        baseRequest.setContentid(actionInfo.getContentid());
        baseRequest.setId(pid);
        baseRequest.setActiontype(actionInfo.getActiontype() + "");
        HttpSender.getInstance(context).post("https://api.example/index.php?s=/Api/Article/replypraise/", ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onError(String msg) {
                BaseTools.showToast(msg);

            }

            @Override
            public void onSuccess(ApiBaseInfo data) {
                if (data.getCode() == 200) {
                    if (mGoodView == null) {
                        mGoodView = new GoodView(context);
                    }
                    mGoodView.setImage(context.getResources().getDrawable(R.drawable.icon_circle_zan_one));
                    mGoodView.show(zanView);
                    // Shows the count before the model is raised, e.g. a praise of 5 shows 6, and
                    // the next line raises the model to 6, so a later rebind also shows 6.
                    zanView.setText((zanInfo.getPraise() + 1) + "");
                    Drawable bmp = context.getResources().getDrawable(R.drawable.icon_circle_zan_one);
                    bmp.setBounds(0, 0, bmp.getMinimumWidth(), bmp.getMinimumHeight());
                    zanView.setCompoundDrawables(bmp, null, null, null);
                    zanInfo.setPraise(zanInfo.getPraise() + 1);
                    // Recorded only on success, so after a failed request a new click sends the
                    // request again.
                    zanPids.add(pid);
                    isZan = true;
                } else {
                    BaseTools.showToast(data.getRetinfo());
                }
            }
        });
    }

    /**
     * ImageSpan that draws its drawable centred on the text line rather than resting on the
     * baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            //获取Drawable
            Drawable drawable = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centres the drawable between ascent and descent. With y = 100, ascent = -40, descent
            // = 10 and a bounds bottom of 30, (100 + 10 + 100 - 40) / 2 - 15 = 70, so the image
            // spans 70 to 100 and its centre 85 lies midway between 60 and 110.
            int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
            //绘制图片位置
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }


}
