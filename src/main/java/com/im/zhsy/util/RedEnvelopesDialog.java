/*
 * Centred dialog that shows a money amount. Its submit button opens ActivityRedDetailFragment
 * inside SharedFragmentActivity, passing the content id under "contentid", and then closes the
 * dialog. Tapping the root layout, the close icon or pressing back dismisses it, and
 * setCancelable(true) also allows system cancel.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ActivityRedDetailFragment;

public class RedEnvelopesDialog extends AppCompatDialog implements View.OnClickListener {


    private TextView tv_money;
    private ImageView iv_close;
    private TextView tv_submit;
    private RelativeLayout rl_root;
    private String money;
    private String contentid;

    /**
     * money and contentid are assigned before init, because init writes money into the view and
     * the click handler later reads contentid.
     */
    public RedEnvelopesDialog(String money,String contentid, Context context, int theme) {
        super(context, theme);

        this.money = money;
        this.contentid = contentid;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();

    }


    private void init() {

        setContentView(R.layout.dialog_redenvelopes);

        tv_money = findViewById(R.id.tv_money);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        rl_root = findViewById(R.id.rl_root);
        rl_root.setOnClickListener(this);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        // Concatenation turns a null money into the text "null".
        tv_money.setText(money + "");
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Repeat count 0 makes a held back key dismiss only once; returning false keeps
                // default key handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();

                }
                return false;
            }
        });

    }


    private void setLayout() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
    }


    @Override
    public void onClick(View v) {

        // Clicks on the root layout dismiss, as the close icon does.
        if (v.getId() == R.id.rl_root) {
            dismiss();
        }else if(v.getId() == R.id.tv_submit){
            // The detail screen is started from the dialog's own context before the dialog is
            // dismissed.
            Bundle bundle = new Bundle();
            bundle.putString("contentid",contentid);
            SharedFragmentActivity.startFragmentActivity(getContext(), ActivityRedDetailFragment.class, bundle);
            dismiss();
        }else if(v.getId() == R.id.iv_close){
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }



}
