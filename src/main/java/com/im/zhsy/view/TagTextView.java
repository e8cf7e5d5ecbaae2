/*
 * Builds one spannable text in which each non-empty tag becomes a label padded with spaces, drawn
 * in white at 0.8 size on the red colour resource, followed by a plain space, with the content
 * after all the labels. Null or empty tags are skipped, and a null content leaves only the labels.
 * The tags list itself must not be null, because it is iterated directly.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.im.zhsy.R;

import java.util.List;

/**
 * Text led by tag marks: each tag is drawn white on red in front of the content.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            if (tag == null || tag.length() == 0) {
                continue;
            }
            // The range covers the tag and its two padding spaces, so the red background reaches
            // one space on each side, while the separator appended after end stays unstyled. For
            // example, tags ["热", "新"] and content "标题" give " 热 " + " " + " 新 " + " " + "标题".
            int start = builder.length();
            builder.append(" ").append(tag).append(" ");
            int end = builder.length();
            // Each tag gets its own span objects, because a span instance can be attached to only
            // one range.
            builder.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.8f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }
}
