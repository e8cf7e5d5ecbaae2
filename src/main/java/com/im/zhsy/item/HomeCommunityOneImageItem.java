/*
 * Binds one CommunityInfo post to a list row: avatar, author, time, views, replies, a title with
 * an optional moderation label, an expandable HTML body and a MultiImageView of attachments.
 * onFinishAddView caches every child view once, and onReceiveData fills them on each bind, so it
 * depends on that lookup having run. The label prefix is styled by the inner MyClickText span only
 * when no keyword is set, because the keyword path hands plain text to StringUtils. Tapping an
 * attachment opens ImageListFragment at that picture, and tapping the body opens the post detail
 * through JumpFragmentUtil.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ExpandTextView;
import com.im.zhsy.view.MultiImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeCommunityOneImageItem extends BaseCustomLayout implements DataReceiver<CommunityInfo> {

    /**
     * Context from the constructor. Inside onReceiveData, the parameter of the same name shadows
     * it, so the body click listener uses the context passed with the data.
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
    private RelativeLayout rl_root;
    private int width;
    private int height;
    private String keyword;
    private MultiImageView ml_photo;
    /**
     * When true, onReceiveData prefixes the title with a label chosen by getDisplayorder. The
     * default false keeps the plain subject.
     */
    private boolean showDisplay = false;

    public HomeCommunityOneImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeCommunityOneImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeCommunityOneImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Keyword drawn in red inside the title. While StringUtils.isEmpty reports it empty, the title
     * keeps its span instead.
     */
    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Read only inside onReceiveData, so it must be set before the bind it should affect.
     */
    public void setShowDisplay(boolean showDisplay) {
        this.showDisplay = showDisplay;
    }

    /**
     * Runs on every bind. Each visibility branch sets both the shown and the hidden state, so a
     * row bound again with other data does not keep the previous item's state.
     */
    @Override
    public void onReceiveData(final CommunityInfo data, final Context context) {
        iv_user.setImageURI(Uri.parse(data.getAvatar()));
        tv_name.setText(data.getAuthor());
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getLastpost())));
        tv_count.setText(data.getViews());
        // A positive reply count is shown as a number. Zero or a negative count shows a fixed
        // label instead.
        if (data.getReplies() > 0) {
            tv_reply.setText(data.getReplies() + "");
        } else {
            tv_reply.setText("跟帖");
        }
        StringBuilder sb = new StringBuilder();
        // Length of the label prefix, which stays 0 when no label is added. Each label is five
        // characters, two brackets around three. For example, displayorder -1 gives lenght 5, and
        // the span covers 0 to 5, just ahead of the subject.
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
        // The span is set only when a label exists, because an empty range would style nothing.
        if (lenght > 0)
            sp.setSpan(new MyClickText(getContext(), data.getTid()), 0, lenght, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Highlighting works from sp.toString(), which drops the MyClickText span. A labelled
        // title therefore loses its label styling whenever a keyword is set.
        if (!StringUtils.isEmpty(keyword)) {
            tv_title.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), sp.toString(), keyword));
        } else {
            tv_title.setText(sp);
        }
        if (!StringUtils.isEmpty(data.getMessage())) {
            StringBuffer sb1 = new StringBuffer();
            sb1.append(data.getMessage());
            // The width is the result of getDensityWidth minus 20 dp converted to pixels, the same
            // width ml_photo gets in onFinishAddView. It is passed before setCloseText supplies
            // the text.
            tv_content.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20));
            // The message is parsed as HTML, so its tags become spans rather than literal text.
            tv_content.setCloseText(Html.fromHtml(sb1.toString()));
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        // tv_follow is hidden on every path. tv_type shows only for fid
        // "362" with a negative price.
        if ("362".equals(data.getFid())) {
            if (data.getPrice() < 0) {
                tv_follow.setVisibility(View.GONE);
                tv_type.setVisibility(VISIBLE);
            } else {
                tv_type.setVisibility(View.GONE);
                tv_follow.setVisibility(View.GONE);
            }
        } else {
            tv_type.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
        }
        ml_photo.setList(data.getAttachments());
        ml_photo.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The cast requires getAttachments to hold an ArrayList at runtime. The whole list
                // goes under "data" and the tapped index under "pos", so ImageListFragment can
                // open at the tapped picture.
                bundle.putStringArrayList("data", (ArrayList<String>) data.getAttachments());
                bundle.putInt("pos", position);
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);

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
     * Caches child views from the inflated layout; onReceiveData dereferences these fields, so
     * this must run first. ml_photo's width is fixed here once, while tv_content's width is set
     * again on every bind.
     */
    @Override
    protected void onFinishAddView() {
        ml_photo = (MultiImageView) findViewById(R.id.ml_photo);
        ml_photo.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20));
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
        return R.layout.fragment_home_community_oneimage_item;
    }

    /**
     * Styles the title's label prefix. Its color comes through the enclosing view's getContext(),
     * not the stored context, and the text is drawn fake-bold with no underline.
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
