/*
 * A PopupWindow that cannot take focus or touches, with a transparent background and one TextView
 * inside. The TextView shows either text or a drawable above it. show() places the popup centered
 * just above the anchor, moves the content 60 px up while fading it out over 800 ms, then
 * dismisses the popup.
 */
package com.im.zhsy.view.GoodView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * "+1" effect: a text or an image that floats up from a view and fades out.
 */
public class GoodView extends PopupWindow {

    /**
     * In pixels, since TranslateAnimation takes absolute values here.
     */
    private static final int DISTANCE = 60;
    private final TextView mContent;

    public GoodView(Context context) {
        super(context);
        mContent = new TextView(context);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent, so only the text or the image is seen.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        // Not touchable, so touches are dispatched to the window behind and the effect never
        // blocks taps.
        setTouchable(false);
    }

    public void setTextInfo(String text, int textColor, int textSizeSp) {
        // Clears any earlier image so the popup shows the text alone.
        mContent.setCompoundDrawables(null, null, null, null);
        mContent.setText(text);
        mContent.setTextColor(textColor);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    public void setImage(Drawable drawable) {
        // Clears any earlier text so the popup shows the image alone.
        mContent.setText("");
        mContent.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void show(View anchor) {
        // A popup still on screen is closed so the effect restarts from the new anchor.
        if (isShowing()) {
            dismiss();
        }
        // Measured before showing so its natural size is known for the offsets below.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown starts at the anchor's bottom-left corner. The x offset centers the
        // content, and the y offset lifts it so its bottom meets the anchor's top. For example, an
        // anchor of 100x40 and content of 30x20 give x 35 and y -60.
        showAsDropDown(anchor, (anchor.getWidth() - mContent.getMeasuredWidth()) / 2,
                -anchor.getHeight() - mContent.getMeasuredHeight());
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -DISTANCE));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(800);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted so it runs after the animation callback has returned.
                mContent.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContent.startAnimation(set);
    }
}
