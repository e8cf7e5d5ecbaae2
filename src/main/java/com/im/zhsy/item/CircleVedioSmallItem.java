/*
 * Shows a compact video tile. The caption is an optional #topic# prefix followed by the post
 * content. The prefix is a clickable span that opens the topic, and a tap on the rest of the
 * caption opens the post detail. The thumbnail is a snapshot of the video, decoded at a size
 * worked out once in onFinishAddView from half the screen width. Praise and reply counts fall back
 * to fixed labels when they are not positive.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class CircleVedioSmallItem extends BaseCustomLayout implements DataReceiver<CircleInfo> {
    SimpleDraweeView iv_logo;
    TextView tv_title;
    TextView tv_comment;
    TextView tv_count;
    /**
     * width is half the screen width in pixels and height is 16/9 of it, for example 1080 gives
     * 540 and 960; both serve only as the decode resize target.
     */
    int width;
    int height;
    protected Context context;

    public CircleVedioSmallItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleVedioSmallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleVedioSmallItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(final CircleInfo data, final Context context) {
        StringBuffer buffer = new StringBuffer();
        // len spans '#', the title and '#': a title "abc" becomes "#abc#" and len is 5. It stays 0
        // when there is no title, which also means no span is added.
        int len = 0;
        if (!StringUtils.isEmpty(data.getTtitle())) {
            buffer.append("#" + data.getTtitle() + "#");
            len = data.getTtitle().length() + 2;
        }
        buffer.append(data.getContent());
        // The span below is set on offsets 0..len of the string after StringUtils.getContent, so
        // it relies on the prefix staying at the start with the same length; a len larger than the
        // result makes setSpan throw.
        SpannableString spannableString = new SpannableString(StringUtils.getContent(buffer.toString()));
        if (len > 0) {
            MyClickText myClickText = new MyClickText(getContext(), data.getTid());
            spannableString.setSpan(myClickText, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod a ClickableSpan never receives taps.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty caption hides tv_title entirely rather than leaving a blank line.
        if (spannableString.length() > 0) {
            tv_title.setText(spannableString);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // LinkMovementMethod sets a selection over a span when it is touched, so a
                // selection start other than -1 means the topic span handled this tap, and the
                // whole-caption navigation is skipped.
                if (((TextView) v).getSelectionStart() != -1) {
                    return;
                }
                // Logs an analytics event before opening the post detail.
                MobclickAgent.onEvent(context, "click_circle_detail");
                ActionInfo info = new ActionInfo();
                info.setContentid(data.getId());
                info.setActiontype(ActionInfo.动态详情);
                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });

        // ResizeOptions makes Fresco decode the snapshot downscaled toward width by height instead
        // of at full resolution.
        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getVideos() + "?x-oss-process=video/snapshot,t_3000,f_jpg,m_fast,ar_auto"))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setImageRequest(imageRequest)
                .build();
        iv_logo.setController(controller);
        // Counts above zero are formatted by StringUtils.getReadCount; zero or negative counts
        // show the fixed labels instead.
        if (data.getPraisecount() > 0) {
            tv_comment.setText(StringUtils.getReadCount(data.getPraisecount()));
        } else {
            tv_comment.setText("点赞");
        }
        if (data.getReplycount() > 0) {
            tv_count.setText(StringUtils.getReadCount(data.getReplycount()));
        } else {
            tv_count.setText("评论");
        }

    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_count = (TextView) findViewById(R.id.tv_count);
        width = DeviceInfoUtils.getDensityWidth(getContext()) / 2;
        height = width * 16 / 9;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_vedio_small_item_item;
    }

    /**
     * The span keeps its own context for navigation, while updateDrawState takes the outer view's
     * getContext() for the colour lookup.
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
            // Draws the topic prefix white and bold with no underline, overriding the default link
            // style set by the super call.
            ds.setColor(getContext().getResources().getColor(R.color.white));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ActionInfo info = new ActionInfo();
            info.setContentid(tid);
            info.setActiontype(ActionInfo.话题详情);
            JumpFragmentUtil.instance.startActivity(context, info);
        }
    }
}
