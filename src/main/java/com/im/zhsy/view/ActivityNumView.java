/*
 * Renders a list of strings as rounded, outlined or filled badges inside a TextView. setData
 * resets a character counter and calls notifyDataSetChanged, which wraps each non-empty string in
 * a RadiusBackgroundSpan. When type is 0 it caps how many are shown; when type is 1 it appends a
 * fixed suffix. The nested span reads the view's styled sizes and colours to draw each badge, and
 * CircleMovementMethod handles touches on the resulting text.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.util.StringUtils;

import java.util.List;

public class ActivityNumView extends TextView {
    private int textcolor;
    private int bgcolor;
    private int textsize;
    private int textMargin;
    private int divide;
    private int height;
    private Context mContext;
    private List<String> list;
    private int radius;
    private int type;
    /**
     * Running total of characters appended since the last setData; the type-0 cap reads it.
     */
    private int length=0;

    public ActivityNumView(Context context) {
        this(context, null);
    }

    public ActivityNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityNumView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The getColor, getDimensionPixelSize and getInteger calls below read by position in the
        // ActivityNum styleable array, so those indices must match that array's declared order.
        // Missing attributes fall back to a black background, white text, zero sizes and type 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ActivityNum);
        bgcolor = typedArray.getColor(
                0, Color.BLACK);
        textcolor = typedArray.getColor(
                5, Color.WHITE);
        textsize = typedArray.getDimensionPixelSize(
                6, 0);
        textMargin = typedArray.getDimensionPixelSize(
                4, 0);
        divide = typedArray.getDimensionPixelSize(
                1, 0);
        radius = typedArray.getDimensionPixelSize(
                3, 0);
        height = typedArray.getDimensionPixelSize(
                2, 0);
        type = typedArray.getInteger(
                8, 0);
        typedArray.recycle();
    }

    /**
     * 设置数据
     */
    public void setData(List<String> list) {
        // Clearing the counter here is what lets a new list show up to its own cap;
        // notifyDataSetChanged alone keeps adding to it.
        length=0;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        // A null or empty list blanks the text instead of keeping the old badges.
        if (list == null || list.size() == 0) {
            setText("");
            return;
        }
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // When type is 0, the loop stops at index 3 or once 7 characters are counted. For
            // example, with "abcd", "efgh", "ij": after "abcd" the count is 4, so "efgh" is added
            // and the count becomes 8, and the loop then stops before "ij".
            if(type==0){
                if(i<3&&length<7){

                } else {
                    break;
                }
            }
            String str = list.get(i);
            // Empty strings are skipped but still use up one of the three indices.
            if (!StringUtils.isEmpty(str)){
                length+=str.length();
                spanStr.append(setClickableSpan(str));
                // Two plain spaces after each badge leave room between the drawn shapes.
                spanStr.append("  ");
            }
           }
        if (type == 1){
            spanStr.append("  人已报名");
        }

        setText(spanStr);
         // Both highlight colours are the same light grey; the movement method only highlights
         // ClickableSpan ranges.
         setMovementMethod(new CircleMovementMethod(0xFFCCCCCC,0xFFCCCCCC));
    }

    /**
     * 设置文本
     */
    public SpannableString setClickableSpan(String mBuilder) {
        SpannableString spannableString = new SpannableString(mBuilder);
        // An empty string gets no span, since a span over zero characters would not draw.
        if(spannableString.length()>0){
        spannableString.setSpan(new RadiusBackgroundSpan(), 0,
                spannableString.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Replaces its characters with a rounded rectangle and redraws the text inside it, using the
     * outer view's fields for size, colours, padding, height and style.
     */
    public class RadiusBackgroundSpan extends ReplacementSpan {
        private int mSize;

        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // The badge width is the text width plus one radius on each side. For example, text
            // measuring 40 px with radius 6 gives 52. draw reads mSize, so it depends on getSize
            // having run first for the same span.
            mSize = (int) (paint.measureText(charSequence,start,end)+radius*2);
            return mSize;
        }

        @Override
        public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float textSize = paint.getTextSize();
            int color = paint.getColor();
            paint.setTextSize(textsize);
            paint.setColor(bgcolor);
            paint.setAntiAlias(true);
            if (type == 1){
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }else {
                paint.setStyle(Paint.Style.STROKE);
            }
            // The rectangle is shifted right by divide and spans the canvas from 0 to the
            // configured height, not the line's top and bottom.
            RectF rectF = new RectF(x+divide,0,x+mSize+divide*2,height);

            canvas.drawRoundRect(rectF, radius, radius, paint);

            paint.setColor(textcolor);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float ft = fontMetrics.top;
            float fb = fontMetrics.bottom;
            // Subtracting the average of top and bottom centres the glyph box on the rectangle.
            // For example, centreY 20, top -30 and bottom 8 give a baseline of 20 + 15 - 4 = 31.
            int b = (int) (rectF.centerY() - ft/2 - fb/2);
            if (type == 1){
                // Filled badges inset the text by two radii; outlined ones by one.
                canvas.drawText(charSequence, start, end, x + radius*2+divide, b, paint);
            }else {
                canvas.drawText(charSequence, start, end, x + radius+divide, b, paint);
            }

            // Puts back the text size and colour saved at the start so later text on the line uses
            // them.
            paint.setTextSize(textSize);
            paint.setColor(color);
        }

    }

    public class CircleMovementMethod extends BaseMovementMethod {
        private int clickableSpanBgClor;
        private int textViewBgColor;
        private static final int DEFAULT_COLOR_ID = android.R.color.transparent;
        private ClickableSpan[] mClickLinks;
        private BackgroundColorSpan mBgSpan;

        public CircleMovementMethod(int clickableSpanBgClor) {
            this.clickableSpanBgClor = clickableSpanBgClor;
        }

        public  CircleMovementMethod(int clickableSpanBgClor, int textViewBgColor){
            this.textViewBgColor = textViewBgColor;
            this.clickableSpanBgClor = clickableSpanBgClor;
        }


        @Override
        public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {

            int action = event.getAction();

            // Converts the touch point into layout coordinates by removing padding and adding
            // scroll, then finds the character offset under it.
            if (action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                mClickLinks = text.getSpans(off, off, ClickableSpan.class);

                if (mClickLinks.length > 0) {

                    // Selects the first clickable span's range and tints it until the finger lifts
                    // or the gesture ends.
                    Selection.setSelection(text, text.getSpanStart(mClickLinks[0]), text.getSpanEnd(mClickLinks[0]));
                    mBgSpan = new BackgroundColorSpan(clickableSpanBgClor);
                    text.setSpan(mBgSpan, text.getSpanStart(mClickLinks[0]),
                            text.getSpanEnd(mClickLinks[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    widget.setBackgroundResource(DEFAULT_COLOR_ID);
                }
            }else if (action == MotionEvent.ACTION_UP){
                // Reads the links found on the last ACTION_DOWN, so it expects a down event to
                // have come first.
                if(mClickLinks.length > 0){
                    mClickLinks[0].onClick(widget);
                    if(mBgSpan != null){
                        text.removeSpan(mBgSpan);
                    }
                }

                Selection.removeSelection(text);
                widget.setBackgroundResource(DEFAULT_COLOR_ID);

            }else if (action == MotionEvent.ACTION_MOVE){

            }else {
                // Any other action, such as a cancel, drops the highlight without firing a click.
                if(mBgSpan != null){
                    text.removeSpan(mBgSpan);
                }

                widget.setBackgroundResource(DEFAULT_COLOR_ID);

            }
            // Always passes the event on so the text can still scroll.
            return Touch.onTouchEvent(widget, text, event);
        }
    }
}
