/*
 * Binds a CommunityInfo post with three pictures to a list row: avatar, author, time, views,
 * replies, a title with an optional moderation label, a plain HTML body and three fixed image
 * slots. onFinishAddView caches the child views and sets each slot's aspect ratio once.
 * onReceiveData then fills the text and loads the first three attachments through Fresco
 * controllers, each decoded at a reduced size. The shown code attaches no click listeners to this
 * row.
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeCommunityThreeImageItem extends BaseCustomLayout implements DataReceiver<CommunityInfo> {

    /**
     * Context from the constructor. onReceiveData uses its own context parameter, which shadows
     * this field, for colors and dp conversion.
     */
    protected Context context;
    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_follow;
    TextView tv_type;
    TextView tv_title;
    TextView tv_content;
    TextView tv_time;
    TextView tv_share;
    TextView tv_reply;
    TextView tv_count;
    SimpleDraweeView iv_one;
    SimpleDraweeView iv_two;
    SimpleDraweeView iv_three;
    private RelativeLayout rl_root;
    private int width;
    private int height;
    private String keyword;
    /**
     * When true, the title gets a label prefix chosen by getDisplayorder. The flag is read only
     * during onReceiveData, so it must be set before the bind.
     */
    private boolean showDisplay = false;

    public HomeCommunityThreeImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeCommunityThreeImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeCommunityThreeImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Runs on every bind. Visibility branches set both outcomes, and each image slot gets a new
     * controller, so a row bound again shows only the new item.
     */
    @Override
    public void onReceiveData(final CommunityInfo data, final Context context) {
        iv_user.setImageURI(Uri.parse(data.getAvatar()));
        tv_name.setText(data.getAuthor());
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getLastpost())));
        tv_count.setText(data.getViews());
        // A positive reply count is shown as a number. Zero or less shows a fixed label, and that
        // label differs from the one the other community rows use.
        if (data.getReplies() > 0) {
            tv_reply.setText(data.getReplies() + "");
        } else {
            tv_reply.setText("评论");
        }
        StringBuilder sb = new StringBuilder();
        // Stays 0 without a label. Each label is five characters, so displayorder -2 gives a span
        // over characters 0 to 5, ahead of the subject.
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
        // getHighLightKeyWord receives sp.toString(), which carries no spans, so a labelled title
        // loses its styling on this path.
        if (!StringUtils.isEmpty(keyword)) {
            tv_title.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), sp.toString(), keyword));
        } else {
            tv_title.setText(sp);
        }
        if (!StringUtils.isEmpty(data.getMessage())) {
            StringBuffer sb1 = new StringBuffer();
            sb1.append(data.getMessage());
            // tv_content is a plain TextView here. The HTML-parsed message is set directly, with
            // no width setup and no expand or collapse.
            tv_content.setText(Html.fromHtml(sb1.toString()));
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
                tv_type.setVisibility(View.GONE);
                tv_follow.setVisibility(View.GONE);
            }
        } else {
            tv_type.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
        }

        // Reads attachment indexes 2, 1 and 0, so the list must hold at least three entries. A
        // shorter list throws from get before any slot is updated. Index 2 goes to iv_three, and
        // ResizeOptions asks Fresco to decode near 116 by 70 dp in pixels rather than at full
        // size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getAttachments().get(2)))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116), DeviceInfoUtils.fromDipToPx(context, 70))).build();
        // setOldController lets Fresco reuse the slot's existing controller when the row is bound
        // again.
        PipelineDraweeControllerBuilder builder1 = Fresco.newDraweeControllerBuilder().setOldController(iv_three.getController());
        // BaseControllerListener is Fresco's no-op listener, so no load events are handled.
        builder1.setControllerListener(new BaseControllerListener<>());
        builder1.setImageRequest(request);
        AbstractDraweeController build = builder1.build();
        iv_three.setController(build);

        // Index 1 goes to iv_two, with the same decode size as the other slots.
        ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getAttachments().get(1)))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116), DeviceInfoUtils.fromDipToPx(context, 70))).build();
        PipelineDraweeControllerBuilder builder2 = Fresco.newDraweeControllerBuilder().setOldController(iv_two.getController());
        builder2.setControllerListener(new BaseControllerListener<>());
        builder2.setImageRequest(request1);
        AbstractDraweeController build2 = builder2.build();
        iv_two.setController(build2);

        // Index 0 goes to iv_one, with the same decode size as the other slots.
        ImageRequest request2 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getAttachments().get(0)))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116), DeviceInfoUtils.fromDipToPx(context, 70))).build();
        PipelineDraweeControllerBuilder builder3 = Fresco.newDraweeControllerBuilder().setOldController(iv_one.getController());
        builder3.setControllerListener(new BaseControllerListener<>());
        builder3.setImageRequest(request2);
        AbstractDraweeController build3 = builder3.build();
        iv_one.setController(build3);
    }

    /**
     * Caches child views from the inflated layout. onReceiveData dereferences these fields, so
     * this must run before any bind.
     */
    @Override
    protected void onFinishAddView() {
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        tv_name = (TextView) findViewById(R.id.tv_name);

        iv_one = (SimpleDraweeView) findViewById(R.id.iv_one);
        iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
        iv_three = (SimpleDraweeView) findViewById(R.id.iv_three);

        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        tv_count = (TextView) findViewById(R.id.tv_count);

        // Fresco's aspect ratio is width over height, so a slot 116 px wide is drawn 92.8 px tall.
        // It does not depend on data, so it is set once here.
        iv_one.setAspectRatio(1.25f);
        iv_two.setAspectRatio(1.25f);
        iv_three.setAspectRatio(1.25f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_community_threeimage_item;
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
