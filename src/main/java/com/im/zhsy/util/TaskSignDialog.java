/*
 * Reuses the generic notice layout as a one-button dialog. It fills the title, formats the message
 * resource with the given amount, hides the cancel button and makes OK close the dialog. Nothing
 * is reported back to the caller.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;

/**
 * Tells the user that signing in earned the given amount.
 */
public class TaskSignDialog extends AppCompatDialog {

    public TaskSignDialog(String money, Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_infra_notice);
        ((TextView) findViewById(R.id.tv_infra_title)).setText(R.string.infra_sign_title);
        ((TextView) findViewById(R.id.tv_infra_content)).setText(context.getString(R.string.infra_sign_money, money));
        // GONE rather than INVISIBLE, so the hidden button also takes no space in the layout.
        findViewById(R.id.tv_infra_cancel).setVisibility(View.GONE);
        TextView ok = (TextView) findViewById(R.id.tv_infra_ok);
        ok.setText(R.string.infra_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
