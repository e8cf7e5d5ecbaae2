package me.trojx.dancingnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Small working replacement for DancingNumberView, written from this app's calls; not the original
 * library. dance() counts the number in the text up from zero.
 */
public class DancingNumberView extends TextView {

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Animates from 0 to the current text's number, keeping its decimals; other text stays. */
    public void dance() {
        final BigDecimal target;
        try {
            target = new BigDecimal(getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        final int scale = Math.max(target.scale(), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = target.multiply(new BigDecimal(animation.getAnimatedFraction()));
                setText(value.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
        animator.start();
    }
}
