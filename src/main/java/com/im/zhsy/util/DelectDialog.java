/*
 * Bottom-sheet confirmation dialog with delete and cancel actions. Construction sets the
 * animation, inflates the layout and wires the click handlers, then pins the window to the bottom
 * at full width. Only the delete button calls back into the caller's listener, and every handled
 * click ends by dismissing the dialog.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;

public class DelectDialog extends AppCompatDialog implements View.OnClickListener {


    private RelativeLayout rl_root;
    private TextView tv_delete, tv_cancle;
    /**
     * Must be non-null by the time delete is tapped; it is called with index 0.
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;


    public DelectDialog(Context context, OnItemClickListener onItemClickListener, int theme) {
        super(context, theme);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    private void init(){
        setContentView(R.layout.fragment_dialog_delete);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rl_root.setOnClickListener(this);

        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // With setCancelable(false) the default back-key cancel is off, so the first back
                // press (repeat count 0) dismisses here; returning false leaves the event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void setLayout(){
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(p);
        // Turns off the dialog's own cancel on the back key, which the key listener above
        // replaces.
        this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // A tap on the root layout closes the dialog without notifying the listener.
        if (v.getId() == R.id.rl_root) {
            dismiss();
        }else if(v.getId() == R.id.tv_delete){
            // The listener runs before dismiss, so the dialog is still showing when it is called.
            onItemClickListener.onItemClick(0);
            dismiss();
        }else if(v.getId() == R.id.tv_cancle){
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
