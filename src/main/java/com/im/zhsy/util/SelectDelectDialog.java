/*
 * Bottom sheet with one action button and a cancel button. The action closes the dialog and posts
 * a DeleteEvent carrying the content id and the tuid on EventBus, leaving the actual work to
 * subscribers. The type field only chooses the button label; the same event is posted whichever
 * label is shown. Cancel and the root layout just dismiss.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;
import com.im.zhsy.event.DeleteEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectDelectDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_delete;
    private TextView tv_cancle;
    private RelativeLayout rl_pop;
    private String contentid;
    private String tuid;
    private int type;//1删除,2举报

    /**
     * Fields are assigned before init because init reads type to pick the label.
     */
    public SelectDelectDialog(Context context,String contentid,String tuid, int type,int theme) {
        super(context, theme);

        this.mContext = context;
        this.contentid = contentid;
        this.tuid = tuid;
        this.type = type;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();

    }

    private void init() {
        setContentView(R.layout.fragment_select_delete);
        rl_pop = findViewById(R.id.rl_pop);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancle = findViewById(R.id.tv_cancle);
        // Any type other than 1 or 2 keeps the label defined in the layout.
        if(type == 1){
            tv_delete.setText("删除");
        }else if(type == 2){
            tv_delete.setText("举报");
        }

        tv_delete.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        rl_pop.setOnClickListener(this);

    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Not cancelable and with no key listener, so back and outside touches do not close the
        // dialog; only the three clickable views do.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            // dismiss is called before the event is posted, so the dialog has already been told to
            // close when any subscriber handles the event.
            dismiss();
            EventBus.getDefault().post(new DeleteEvent(contentid,tuid));
        } else if (id == R.id.tv_cancle) {
            dismiss();
        } else if (id == R.id.rl_pop) {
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
