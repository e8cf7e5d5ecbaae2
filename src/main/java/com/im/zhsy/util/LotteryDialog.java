/*
 * Shows a centered, full-width dialog with a close icon, a root area and a submit button. The
 * constructor sets the animation, then init inflates the layout and wires the listeners, then
 * setLayout sizes the window. Submit opens the stored url as a web action through JumpFragmentUtil
 * and then dismisses. The close icon and the root area only dismiss.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;

public class LotteryDialog extends  AppCompatDialog  implements View.OnClickListener {
    private ImageView iv_close;
    private RelativeLayout rl_root;
    private TextView tv_submit;
   private String id;
   private String url;
    /**
     * getWindow is usable only after super has created the dialog, so the animation and layout
     * calls must follow it.
     */
    public LotteryDialog(String id, String url, Context context, int themeResId) {
        super(context, themeResId);
        this.id=id;
        this.url=url;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle); //设置窗口弹出动画
        init();
        setLayout();
    }




    //初始化操作
    private void init() {
        // The content view must be set before findViewById, otherwise the three lookups return
        // null and setting listeners fails.
        setContentView(R.layout.dialog_lottery);//布局
        iv_close =(ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        rl_root=(RelativeLayout) findViewById(R.id.rl_root);
        rl_root.setOnClickListener(this);
        tv_submit=(TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);


        // The first back press (repeat count 0) dismisses explicitly; returning false still lets
        // the dialog's default back handling run.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    LotteryDialog.this.dismiss();
                }
                return false;
            }
        });
    }


    //这里可以直接写一些基本布局,例如Diaogl 弹出的位置 、宽高
    private void setLayout(){
        getWindow().setGravity(Gravity.CENTER);//中间弹出
        getWindow().getWindowManager().getDefaultDisplay();
        // 获取属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full width with wrap-content height; applied only when setAttributes writes the modified
        // params back.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Cancelable, so back and outside touches also close the dialog without the key listener.
        setCancelable(true);

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_root){
            dismiss();
        }else if(v.getId()==R.id.tv_submit){
            // A new ActionInfo is built per click, tagged ActionInfo.网页 with the stored url, so
            // the jump target opens it as a web page.
            ActionInfo actionInfo= new ActionInfo();
            actionInfo.setActiontype(ActionInfo.网页);
            actionInfo.setUrl(url);
            // Dismiss follows the jump so the dialog does not stay over the opened page.
            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
            dismiss();
        }else  if(v.getId()==R.id.iv_close){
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
