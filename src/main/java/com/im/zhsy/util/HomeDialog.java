/*
 * Modal notice dialog whose content is rendered from HTML. A confirm button that opens the
 * notice's action through JumpFragmentUtil appears only when an action is given, and both buttons
 * close the dialog.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;

/**
 * The home-screen notice: title and content, with "查看" opening its action (shown only when there
 * is one) and "关闭".
 */
public class HomeDialog extends AppCompatDialog implements View.OnClickListener {

    private final ActionInfo actionInfo;

    public HomeDialog(Context context, String title, String content, ActionInfo actionInfo, int themeResId) {
        super(context, themeResId);
        this.actionInfo = actionInfo;
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.dialog_infra_notice);
        ((TextView) findViewById(R.id.tv_infra_title)).setText(title);
        ((TextView) findViewById(R.id.tv_infra_content)).setText(content == null ? "" : Html.fromHtml(content));
        findViewById(R.id.tv_infra_cancel).setOnClickListener(this);
        View ok = findViewById(R.id.tv_infra_ok);
        ok.setOnClickListener(this);
        // Hiding the button keeps onClick from passing a null action on.
        ok.setVisibility(actionInfo == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any other click, here the cancel button, only dismisses the dialog.
        if (v.getId() == R.id.tv_infra_ok) {
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        }
        dismiss();
    }
}
