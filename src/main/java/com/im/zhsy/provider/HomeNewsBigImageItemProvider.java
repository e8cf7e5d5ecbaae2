/*
 * Binds a large-image news row: a title with an optional leading badge image, a tag label coloured
 * by the pinned flag, publish time, read count and a full-width thumbnail. Items with an empty
 * title take a separate path that blanks the row and returns. The bottom area is hidden in that
 * path and shown again at the end of the normal path, so a recycled row is restored in both
 * directions. CenterAlignImageSpan draws the badge centred on the text line.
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
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.util.UIUtils;
import com.im.zhsy.view.ContentTextView;

public class HomeNewsBigImageItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;

    public HomeNewsBigImageItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.ONE_IMAGE_BIG;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_image_big_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {

            // An empty title clears the row and returns, so a recycled row does not keep its
            // previous contents.
            if(TextUtils.isEmpty(data.getTitle())){
                ((ContentTextView) helper.getView(R.id.tv_content)).setText("");
                helper.setGone(R.id.tv_tag, false);
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.tv_count, false);
                helper.setVisible(R.id.rl_bottom, false);
                ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI((Uri) null);
                return;
            }
            ContentTextView tv_content = helper.getView(R.id.tv_content);
            //设置标题
            tv_content.setText("");
            // Items with isact equal to 1 get the badge, drawn by an image span over the four
            // placeholder characters in front of the title.
            if (data.getIsact() == 1) {
                SpannableString spannableString = new SpannableString("logo");
                int end = spannableString.length();
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_envelopes_news);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                spannableString.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannableString);
            }
            //将标题置于布局中
            tv_content.append(data.getTitle());

            // An empty label sets the tag to GONE. Otherwise the tag is shown, red when istop is 1
            // and grey for any other value.
            if (StringUtils.isEmpty(data.getLabelsname())) {
                helper.setGone(R.id.tv_tag, false);
            } else {
                helper.setVisible(R.id.tv_tag,true);
                helper.setText(R.id.tv_tag, data.getLabelsname());
                if (data.getIstop() == 1) { //置顶
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.red));
                } else {
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.tv_b2b2b2));
                }
            }
            //设置时间日期
            if (data.getCreatime() == 0) {
                helper.setGone(R.id.tv_time, false);
            } else {
                helper.setVisible(R.id.tv_time,true);
                helper.setText(R.id.tv_time, TimeUtil.getTime(data.getCreatime()));
            }
            //设置浏览人群
            if (data.getRead()>0) {
                helper.setVisible(R.id.tv_count,true);
                helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead()) + "人浏览");
            } else {
                helper.setGone(R.id.tv_count, false);
            }
            int width = DeviceInfoUtils.getDensityWidth(context);
            // The thumbnail is as wide as the screen and width / 1.67 tall, truncated, e.g. 1080
            // gives 646.
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb(), width, (int) (width / 1.67));
            // Shown again because the empty-title path hides it on rows that may be recycled into
            // this one.
            helper.setVisible(R.id.rl_bottom,true);
        } catch (Exception e) {

        }
    }

    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }
        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            //获取Drawable
            Drawable drawable = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Places the drawable's centre midway between ascent and descent. With y = 100, ascent
            // = -40, descent = 10 and a bounds bottom of 30, the result is 85 - 15 = 70, so the
            // image spans 70 to 100.
            int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
            //绘制图片位置
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
