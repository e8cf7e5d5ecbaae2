/*
 * Builds its own layout in code: a rounded dark panel holding a spinner above a white message.
 * setLoadText shows the spinner with new text. showResult hides the spinner, shows the dialog if
 * needed, and after a fixed time closes it, and for FINISH_ACTIVITY also finishes the owner
 * activity. The owner is known only when the dialog was created with an Activity context.
 */
package com.im.zhsy.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small dialog with a spinner and a message; showResult swaps the spinner for a result message
 * that closes by itself.
 */
public class LoadingDialog extends Dialog {

    /** showResult type that also closes the activity once the message is gone. */
    public static final int FINISH_ACTIVITY = 3;
    /**
     * Milliseconds a result message stays up before the dialog closes.
     */
    private static final long RESULT_SHOW_TIME = 1500;

    private final ProgressBar mProgress;
    private final TextView mText;

    public LoadingDialog(Context context) {
        super(context);
        if (context instanceof android.app.Activity) {
            // Only an Activity context gives an owner; otherwise FINISH_ACTIVITY closes the dialog
            // but finishes nothing.
            setOwnerActivity((android.app.Activity) context);
        }
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Sides get twice the padding, e.g. at density 3 that is 96 px left and right and 48 px
        // top and bottom.
        root.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        mProgress = new ProgressBar(context);
        root.addView(mProgress);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setPadding(0, pad / 2, 0, 0);
        mText.setText("加载中...");
        root.addView(mText);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setLoadText(String text) {
        // Brings the spinner back after showResult has hidden it.
        mProgress.setVisibility(View.VISIBLE);
        mText.setText(text);
    }

    /** Shows a result message, then closes the dialog. */
    public void showResult(String text) {
        // Type 0 only closes the dialog.
        showResult(text, 0);
    }

    /** @param type FINISH_ACTIVITY also closes the owning activity afterwards */
    public void showResult(String text, final int type) {
        mProgress.setVisibility(View.GONE);
        mText.setText(text);
        if (!isShowing()) {
            show();
        }
        // The close is posted on the message view and runs after RESULT_SHOW_TIME.
        mText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
                if (type == FINISH_ACTIVITY && getOwnerActivity() != null) {
                    getOwnerActivity().finish();
                }
            }
        }, RESULT_SHOW_TIME);
    }
}
