/*
 * Bottom-anchored modal dialog that lets the user pick a lower bound from a fixed string list in
 * the first wheel and an optional upper bound in the second, then posts the choice over EventBus.
 * The constructor builds the views, fills the first wheel and derives the second from it. Each
 * change of the first wheel rebuilds the second through onChanged. Submit formats the pair
 * according to type into a SexEvent, while closing any other way posts a TimeEvent instead; the
 * isConfirm flag tells the two apart.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.TimeEvent;
import com.im.zhsy.view.wheel.OnWheelChangedListener;
import com.im.zhsy.view.wheel.WheelView;
import com.im.zhsy.view.wheel.adapters.ArrayWheelAdapter;

import org.greenrobot.eventbus.EventBus;

public class SelectNormalTwoDialog extends AppCompatDialog implements View.OnClickListener, OnWheelChangedListener {


    private Context mContext;
    private View rl_pop;
    private WheelView wv_one;
    private WheelView wv_two;
    private Button bt_submit;
    private Button bt_cancle;
    /**
     * Event category returned in every SexEvent; compared with SexEvent.职务_薪资 and SexEvent.职务_年龄
     * to choose the wording of the result.
     */
    private int type;
    /**
     * Set only by the submit button and never cleared; dismiss reads it to decide whether a
     * TimeEvent is posted.
     */
    private boolean isConfirm;
    private String [] stringsone;
    /**
     * Rebuilt by updateTwo with stringsone.length minus the first wheel's index entries, index 0
     * always holding "不限".
     */
    private String[] stringstwo;

    /**
     * Order matters: init sets the content view and fills the wheels from stringsone before
     * setLayout adjusts the window, so stringsone must be assigned first and hold at least one
     * entry for updateTwo's slot 0.
     */
    public SelectNormalTwoDialog(Context context, int type, String []stringsone, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.type = type;
        this.stringsone = stringsone;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);// 设置窗口弹出动画
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.fragment_select_two);
        rl_pop = findViewById(R.id.rl_pop);
        wv_one = findViewById(R.id.wv_one);
        wv_two = findViewById(R.id.wv_two);
        bt_submit = findViewById(R.id.bt_submit);
        bt_cancle = findViewById(R.id.bt_cancle);

        rl_pop.setOnClickListener(this);
        wv_one.addChangingListener(this);
        wv_two.addChangingListener(this);
        bt_submit.setOnClickListener(this);
        bt_cancle.setOnClickListener(this);

        setUpData();
    }

    private void setUpData() {
        try {
            // The first wheel starts at index 0 and updateTwo is called directly, so the second
            // wheel is filled before any change event arrives; failures are only printed, leaving
            // the wheels partly set up.
            wv_one.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), stringsone));
            wv_one.setVisibleItems(7);
            wv_one.setCurrentItem(0);
            updateTwo();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * The same index goes to both wheels, so current must also fit the second list, which is
     * shorter than the first by the first wheel's index.
     */
    public void setCurrentItem(int current){
        try {
            wv_one.setCurrentItem(current);
            wv_two.setCurrentItem(current);

        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * 设置 Dialog 窗口的布局参数
     */
    private void setLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Not cancelable, so the back key and outside touches do not close it; only the background
        // view, cancel and submit do.
        setCancelable(false);
    }

    /**
     * 根据第一列的选中项，更新第二列（首项为“不限”，其后为选中项之后的值）
     */
    public void updateTwo() {
        // Example: with stringsone {"20","25","30","35"} and index 1 selected, count is 3 and
        // entry i copies stringsone[i + current], giving {"不限","30","35"}, so only values after
        // the chosen lower bound are offered.
        int current = wv_one.getCurrentItem();
        int count = stringsone.length - current;
        stringstwo = new String[count];
        stringstwo[0] = "不限";
        for(int i = 0; i < count; i ++){
            if(i > 0){
                stringstwo[i] = stringsone[i + current];
            }
        }
        wv_two.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), stringstwo));
        wv_two.setVisibleItems(7);
        // Rebuilding resets the second wheel to "不限", so changing the first column drops any
        // earlier upper bound.
        wv_two.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the first wheel drives a rebuild; the second wheel's position is simply read on
        // submit.
        if (wheel == wv_one) {
            updateTwo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_pop) {
            dismiss();
        }else if (id == R.id.bt_submit) {
            // Set before showSelectedResult so its dismiss call skips the TimeEvent.
            isConfirm = true;
            showSelectedResult();
        }else if (id == R.id.bt_cancle) {
            dismiss();
        }
    }

    /**
     * 显示选择结果
     */
    public void showSelectedResult() {
        String one = stringsone[wv_one.getCurrentItem()];
        String two = stringstwo[wv_two.getCurrentItem()];
        // The "不限" entry means no upper bound, so only the lower value is reported with a "以上"
        // suffix; with the example list, choosing "25" on the age type gives "25岁以上".
        if(two.equals("不限")){
            if(type == SexEvent.职务_薪资){
                String time = "月薪" + one + "元以上";
                EventBus.getDefault().post(new SexEvent(time,type));
                dismiss();
                return;
            }else if(type == SexEvent.职务_年龄){
                String time = one + "岁以上";
                EventBus.getDefault().post(new SexEvent(time,type));
                dismiss();
                return;
            }
            String time = one + "以上";
            EventBus.getDefault().post(new SexEvent(time,type));
            dismiss();
            return;
        }else{
            if(type == SexEvent.职务_薪资){
                String time = one + "-" + two+ "元/月";
                EventBus.getDefault().post(new SexEvent(time,type));
                dismiss();
                return;
            }else if(type == SexEvent.职务_年龄){
                String time = one + "-" + two+ "岁";
                EventBus.getDefault().post(new SexEvent(time,type));
                dismiss();
                return;
            }
            String time = one + "-" + two;
            EventBus.getDefault().post(new SexEvent(time,type));
            dismiss();
            return;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Background tap and cancel reach here with isConfirm false, so a TimeEvent is posted for
        // them instead of a result.
        if(!isConfirm){
            EventBus.getDefault().post(new TimeEvent());
        }
    }


    @Override
    public void show() {
        super.show();
    }
}
