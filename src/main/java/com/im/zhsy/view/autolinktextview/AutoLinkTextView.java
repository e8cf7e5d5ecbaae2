/*
 * Builds the text in three layers: an optional recommend mark, then an optional bold author
 * prefix, then clickable LinkSpan ranges found by one regex per added mode in the rest of the
 * text. Modes and the author are read only while setAutoLinkText runs, so they must be set before
 * it. Link colours, by contrast, are looked up through colorOf each time the text is drawn,
 * falling back to the current text colour. Taps reach the listener through LinkMovementMethod,
 * carrying the mode and the matched text.
 */
package com.im.zhsy.view.autolinktextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view that colours topics (#...#), mentions (@name), URLs, phone numbers and e-mail
 * addresses of the added modes and reports taps on them.
 */
public class AutoLinkTextView extends AppCompatTextView {

    /**
     * A topic is text between two # marks with no # or whitespace inside, such as "#天气#"; a single
     * "#" matches nothing.
     */
    private static final Pattern HASHTAG = Pattern.compile("#[^#\\s]+#");
    private static final Pattern MENTION = Pattern.compile("@[\\w\\u4e00-\\u9fa5]+");
    /**
     * This matches either an 11-digit mobile number whose second digit is 3-9, or a 0 with 2-3
     * more area digits, an optional hyphen and 7-8 digits. There are no word boundaries, so a
     * match can also be found inside a longer run of digits.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");

    /**
     * An EnumSet ignores duplicates and iterates in enum declaration order, whatever order the
     * modes were added in.
     */
    private final Set<AutoLinkMode> mModes = EnumSet.noneOf(AutoLinkMode.class);
    private final Map<AutoLinkMode, Integer> mColors = new EnumMap<>(AutoLinkMode.class);
    private AutoLinkOnClickListener mListener;
    private String mAuthor;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        for (AutoLinkMode mode : modes) {
            mModes.add(mode);
        }
    }

    public void setHashtagModeColor(int color) {
        mColors.put(AutoLinkMode.MODE_HASHTAG, color);
    }

    public void setMentionModeColor(int color) {
        mColors.put(AutoLinkMode.MODE_MENTION, color);
    }

    public void setUrlModeColor(int color) {
        mColors.put(AutoLinkMode.MODE_URL, color);
    }

    public void setPhoneModeColor(int color) {
        // Both phone and e-mail links take this colour; no other setter here covers MODE_EMAIL.
        mColors.put(AutoLinkMode.MODE_PHONE, color);
        mColors.put(AutoLinkMode.MODE_EMAIL, color);
    }

    public void setCustomModeColor(int color) {
        mColors.put(AutoLinkMode.MODE_CUSTOM, color);
    }

    /** A leading author part ("@name：") shown bold in the mention colour, not as a link. */
    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        mListener = listener;
    }

    /** @param isRecommend above 0 puts a "推荐" mark in front */
    public void setAutoLinkText(String text, int isRecommend) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The two spaces around the mark lie inside its red background, and the space appended
        // after it stays unstyled.
        if (isRecommend > 0) {
            builder.append(" 推荐 ");
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#F66467")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // offset is where the caller's text starts in builder, so regex positions found in the
        // substring must be shifted by it.
        int offset = builder.length();
        builder.append(text == null ? "" : text);
        // The author is styled only when the text literally starts with it, and offset then moves
        // past it so nothing inside the author is linked. For example, with author "@张三：" and text
        // "@张三：看#天气#" and no mark, the first 4 characters turn bold and "#天气#" is linked at 5..9.
        if (mAuthor != null && text != null && text.startsWith(mAuthor)) {
            int end = offset + mAuthor.length();
            builder.setSpan(new StyleSpan(Typeface.BOLD), offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This colour is fixed when the span is built, unlike links, which read their colour
            // at draw time.
            builder.setSpan(new ForegroundColorSpan(colorOf(AutoLinkMode.MODE_MENTION)), offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset = end;
        }
        String linkable = builder.subSequence(offset, builder.length()).toString();
        // MODE_CUSTOM has no pattern, so it is passed over, and a set with no modes links nothing.
        for (AutoLinkMode mode : mModes) {
            Pattern pattern = patternOf(mode);
            if (pattern == null) {
                continue;
            }
            Matcher matcher = pattern.matcher(linkable);
            while (matcher.find()) {
                // The stored group keeps the surrounding marks, so the listener gets, for example,
                // "#天气#" with both # signs.
                builder.setSpan(new LinkSpan(mode, matcher.group()), offset + matcher.start(), offset + matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // LinkMovementMethod routes taps on ClickableSpans to onClick, and the transparent
        // highlight hides the pressed-link background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setText(builder);
    }

    private static Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return HASHTAG;
            case MODE_MENTION:
                return MENTION;
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            default:
                return null;
        }
    }

    private int colorOf(AutoLinkMode mode) {
        Integer color = mColors.get(mode);
        return color != null ? color : getCurrentTextColor();
    }

    /**
     * This is an inner class, so it reads the view's current mListener and colour map when tapped
     * or drawn.
     */
    private class LinkSpan extends ClickableSpan {
        private final AutoLinkMode mMode;
        private final String mText;

        LinkSpan(AutoLinkMode mode, String text) {
            mMode = mode;
            mText = text;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.onAutoLinkTextClick(mMode, mText);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This replaces ClickableSpan's default link colour and underline.
            ds.setColor(colorOf(mMode));
            ds.setUnderlineText(false);
        }
    }
}
