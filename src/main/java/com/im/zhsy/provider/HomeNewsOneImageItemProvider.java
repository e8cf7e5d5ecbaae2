/*
 * Binds one NewsContent into a row with a single thumbnail. The row shows the title, which gets an
 * icon in front when isact is 1, plus a tag, time, read count and a video marker. Rows are
 * recycled, so every optional view is shown in one branch and hidden in the other, and no earlier
 * item's state is left behind. CenterAlignImageSpan draws the title icon centred on the text line
 * instead of on the baseline.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.util.UIUtils;
import com.im.zhsy.view.ContentTextView;

public class HomeNewsOneImageItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    /**
     * Set by the constructor and used to load the icon drawable from resources.
     */
    Context context;
    public HomeNewsOneImageItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_one_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.ONE_IMAGE;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            ContentTextView tv_content= (ContentTextView) helper.getView(R.id.tv_content);
            // The view may be recycled, and the title is appended further down, so the old text
            // has to be cleared first or the new title would be added to it.
            tv_content.setText("");
            if (data.getIsact()==1) {
                // prefix the title with the envelope icon
                SpannableString ss = new SpannableString("logo");
                int length = ss.length();
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_envelopes_news);
                // Bounds must be set before the span uses the drawable, because ImageSpan takes
                // its width from them and CenterAlignImageSpan.draw uses bounds.bottom as its
                // height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ss.setSpan(new CenterAlignImageSpan(drawable), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_content.setText(ss);
            }
            // A null or empty title leaves the text empty; the rest of the row is still bound.
            if (!TextUtils.isEmpty(data.getTitle())) {
                // append keeps the icon span written above, so the icon stays ahead of the title;
                // when isact is not 1, the text was cleared and holds only the title.
                tv_content.append(data.getTitle());
            }
            // In this holder, setGone with false sets the view to GONE, so a missing label takes
            // no layout space.
            if (StringUtils.isEmpty(data.getLabelsname())){
                helper.setGone(R.id.tv_tag,false);
            }else {
                helper.setVisible(R.id.tv_tag,true);
                helper.setText(R.id.tv_tag,data.getLabelsname());
                // An istop of 1 colours the tag red; any other value uses the grey tag colour.
                if (data.getIstop()==1){
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.red));
                }else {
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.tv_b2b2b2));
                }
            }
            // A creatime of 0 is treated as no time at all, and the time view is hidden.
            if (data.getCreatime()==0){
                helper.setGone(R.id.tv_time,false);
            }else {
                helper.setVisible(R.id.tv_time,true);
                helper.setText(R.id.tv_time, TimeUtil.getTime(data.getCreatime()));
            }
            if (data.getRead()>0){
                helper.setVisible(R.id.tv_count,true);
                helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead())+"阅");
            }else {
                helper.setGone(R.id.tv_count,false);
            }
            // The thumbnail is requested at 250 by 150.
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb(), 250, 150);
            // getActions is checked for null before its type is read; only ActionInfo.视频详情 shows
            // the video marker.
            if (data.getActions()!=null && data.getActions().getActiontype()==ActionInfo.视频详情){
                helper.setVisible(R.id.iv_vedio,true);//视频
                helper.setVisible(R.id.iv_vedio,true);//视频
                // A video length that cannot be parsed is treated as zero.
                if (parseVideoLength(data.getExtral_parm().getVideo_length())>0){
                    helper.setVisible(R.id.tv_num,true);
                    helper.setText(R.id.tv_num,"");//时间
                }else {
                    helper.setGone(R.id.tv_num,false);//时间
                }
            }else {
                helper.setGone(R.id.iv_vedio,false);//视频
                helper.setGone(R.id.tv_num,false);//时间
            }
        }catch (Exception e){}

    }

    /**
     * Turns the length text into an int. Text that does not parse becomes 0, for example "15"
     * gives 15 and "abc" gives 0, and Integer.parseInt also reports null input as
     * NumberFormatException.
     */
    private static int parseVideoLength(String length) {
        try {
            return Integer.parseInt(length);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * An inner ImageSpan that draws its drawable centred on the line's text and not sitting on the
     * baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Takes the midpoint between ascent and descent and subtracts half the drawable
            // height. With baseline y=100, ascent -30, descent 8 and a bounds bottom of 40, the
            // midpoint is (108+70)/2=89, so transY=69 and the icon spans 69 to 109.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;//算出居中的 transY
            // save and restore keep the translate local to this span, so text drawn after it is
            // not shifted.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
