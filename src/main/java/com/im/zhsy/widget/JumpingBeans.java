/*
 * Adds three one-character dot spans after a TextView's text, each with its own endless animator
 * that changes the span's baseline shift and redraws the view. The start delays are staggered, so
 * the dots rise one after another. stopJumping cancels every animator and deletes every dot span
 * still present in the text.
 */
package com.im.zhsy.widget;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

/**
 * Makes three dots after a TextView's text jump one after another, until stopJumping().
 */
public class JumpingBeans {

    private final TextView mTextView;
    private final JumpingSpan[] mSpans;

    private JumpingBeans(TextView textView, JumpingSpan[] spans) {
        mTextView = textView;
        mSpans = spans;
    }

    /** Stops the dots and leaves the text without them. */
    public void stopJumping() {
        for (JumpingSpan span : mSpans) {
            span.animator.cancel();
        }
        // The dots are deleted by the span ranges found in the current text, so text that was set
        // again without them is left as it is.
        CharSequence text = mTextView.getText();
        if (text instanceof Spanned) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for (JumpingSpan span : builder.getSpans(0, builder.length(), JumpingSpan.class)) {
                builder.delete(builder.getSpanStart(span), builder.getSpanEnd(span));
            }
            mTextView.setText(builder);
        }
    }

    public static class Builder {
        private TextView mTextView;

        public Builder appendJumpingDots(TextView textView) {
            mTextView = textView;
            return this;
        }

        /**
         * appendJumpingDots must be called first; build() reads the text of that TextView.
         */
        public JumpingBeans build() {
            SpannableStringBuilder builder = new SpannableStringBuilder(mTextView.getText());
            JumpingSpan[] spans = new JumpingSpan[3];
            for (int i = 0; i < spans.length; i++) {
                // Delays of 0, 150 and 300 ms offset the three dots so they jump one after
                // another.
                spans[i] = new JumpingSpan(mTextView, i * 150L);
                int start = builder.length();
                builder.append(".");
                // Each span covers exactly the one dot it was appended with.
                builder.setSpan(spans[i], start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(builder);
            return new JumpingBeans(mTextView, spans);
        }
    }

    private static class JumpingSpan extends MetricAffectingSpan {
        final ValueAnimator animator;
        int shift;

        JumpingSpan(final TextView textView, long delay) {
            // The jump height is a third of the text size, e.g. 48 px text rises 16 px.
            final int height = (int) (textView.getTextSize() / 3);
            // The four values are spread evenly over the second: the dot rises in the first third,
            // falls back in the second, and rests in the last.
            animator = ValueAnimator.ofInt(0, -height, 0, 0);
            animator.setDuration(1000);
            animator.setStartDelay(delay);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shift = (int) animation.getAnimatedValue();
                    textView.invalidate();
                }
            });
            animator.start();
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            // The shift goes into measuring as well as drawing, so the line's layout and the
            // painted dot move together.
            tp.baselineShift += shift;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift += shift;
        }
    }
}
