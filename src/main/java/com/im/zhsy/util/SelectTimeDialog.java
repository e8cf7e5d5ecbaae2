/*
 * Bottom-anchored modal date picker with year, month and day wheels that posts the chosen date as
 * a zero-padded year-month-day string in a SexEvent over EventBus. The constructor takes the start
 * date from a passed time text or the current clock, fills the year and month wheels, then builds
 * the day wheel. Year or month changes rebuild the day list to that month's length, while day
 * changes only record the chosen day so it can be kept across rebuilds. Closing without submit
 * posts a TimeEvent, decided by the isConfirm flag.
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

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTimeDialog extends AppCompatDialog implements View.OnClickListener, OnWheelChangedListener {
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * Rebuilt by updateDay to the shown month's length: 31, 30, 29 or 28 entries.
     */
    private String[] days;
    private String[] months;
    private String[] years;
    private Button bt_submit;
    private Button bt_cancle;
    /**
     * Working date: month is zero-based after initYearDatas but becomes the 1-based label once
     * updateDay runs, while day is always 1-based.
     */
    private int year;
    private int month;
    private int day;
    // 大小月月份
    private String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
    /**
     * A month in neither list, which leaves only "2", is sized by the leap-year rule in updateDay.
     */
    private String[] months_little = { "4", "6", "9", "11" };
    /**
     * yearCurrent is always 50, the middle of the year list, which holds the start year.
     */
    private int yearCurrent;
    private int monthCurrent;
    private int dayCurrent;
    private View rl_pop;
    private int type;
    private Context mContext;
    private boolean isConfirm;
    /**
     * Empty means the picker opens on today; otherwise initYearDatas parses it into the start
     * date.
     */
    private String currentTime = "";


    /**
     * currentTime is the initial date text; the other constructor leaves it empty so the picker
     * starts from the current clock.
     */
    public SelectTimeDialog(Context context, int type,String currentTime, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.type = type;
        this.currentTime = currentTime;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);// 设置窗口弹出动画
        init();
        setLayout();
    }

    public SelectTimeDialog(Context context, int type, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.type = type;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);// 设置窗口弹出动画
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.fragment_select_time);
        rl_pop = findViewById(R.id.rl_pop);
        wv_year = findViewById(R.id.wv_year);
        wv_month = findViewById(R.id.wv_month);
        wv_day = findViewById(R.id.wv_day);
        bt_submit = findViewById(R.id.bt_submit);
        bt_cancle = findViewById(R.id.bt_cancle);

        rl_pop.setOnClickListener(this);
        wv_year.addChangingListener(this);
        wv_month.addChangingListener(this);
        wv_day.addChangingListener(this);
        bt_submit.setOnClickListener(this);
        bt_cancle.setOnClickListener(this);

        setUpData();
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
        setCancelable(false);
    }

    /**
     * 初始化资源，分别在年、月、日中设置初始时间
     */
    private void setUpData() {
        try {
            // initYearDatas must run first, because it creates years and sets the month adapter
            // that updateDay reads from the wheels.
            initYearDatas();
            wv_year.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), years));// 设置年
            wv_year.setCurrentItem(yearCurrent);
            wv_year.setVisibleItems(7);
            wv_month.setVisibleItems(7);
            updateDay();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * 初始化年与月，根据传入时间或当前时间设置年、月、日的初始值
     */
    public void initYearDatas() {
        try {
            if(StringUtils.isEmpty(currentTime)){
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }else{
                Calendar cal = Calendar.getInstance();
                // The result of TimeToInt is treated as seconds since the epoch and scaled to
                // milliseconds for Calendar.
                cal.setTimeInMillis(TimeUtil.TimeToInt(currentTime) * 1000L);
                year = cal.get(Calendar.YEAR);
                // A parsed year outside 1960 to 2020 is replaced by 1990, so a passed start time
                // always yields a year in that range.
                if(year < 1960 || year > 2020){
                    year = 1990;
                }
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }

            // 100 years centred on the start year: for 1990 the list runs from 1940 to 2039 and
            // index 50 is 1990.
            years = new String[100];
            int last = year;
            for (int i = 0; i < 100; i++) {
                years[i] = last - 50 + i + "";
                yearCurrent = 50;
            }
            months = new String[12];
            for (int i = 1; i <= 12; i++) {
                months[i - 1] = i + "";
                // Calendar.MONTH is zero-based, so a match gives an index equal to it: May is 4,
                // matching label "4" at i = 4, and wheel index 4 shows "5"; January (0) matches
                // nothing and keeps index 0.
                if(month == Integer.parseInt(months[i - 1])){
                    monthCurrent = i;
                }
            }
            wv_month.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), months));
            wv_month.setCurrentItem(monthCurrent);
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * 根据当前的年、月，更新日
     */
    public void updateDay() {
        try {
            // Year and month are read back from the wheels, so the day list always fits what is
            // shown, not the start date.
            year = Integer.valueOf(years[wv_year.getCurrentItem()]);
            month = Integer.valueOf(months[wv_month.getCurrentItem()]);
            List<String> bigMonthList = Arrays.asList(months_big);
            List<String> littleMonthList = Arrays.asList(months_little);

            if (bigMonthList.contains(String.valueOf(month))) {
                days = new String[31];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = i + "";
                    if(day == Integer.parseInt(days[i - 1])){
                        dayCurrent = i;
                    }
                }
            }
            else if (littleMonthList.contains(String.valueOf(month))) {
                days = new String[30];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = i + "";
                    if(day == Integer.parseInt(days[i - 1])){
                        dayCurrent = i;
                    }
                }
            }
            else {
                // Gregorian leap rule: year 2000 gets 29 days, 1900 gets 28, 2004 gets 29.
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    days = new String[29];
                    for (int i = 1; i <= days.length; i++) {
                        days[i - 1] = i + "";
                        if(day == Integer.parseInt(days[i - 1])){
                            dayCurrent = i - 1;
                        }
                    }
                }
                else {
                    days = new String[28];
                    for (int i = 1; i <= days.length; i++) {
                        days[i - 1] = i + "";
                        if(day == Integer.parseInt(days[i - 1])){
                            dayCurrent = i - 1;
                        }
                    }
                }
            }
            // A new adapter replaces the day list on every rebuild, so the selection comes from
            // the day field; for example, day 31 after switching to April lands on index 29, label
            // "30".
            wv_day.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), days));
            wv_day.setVisibleItems(7);
            // day is 1-based, so the wheel index is day - 1, capped at the month's last day. For
            // example, day 15 selects index 14.
            wv_day.setCurrentItem(Math.min(day, days.length) - 1);
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Year matters as well as month because it decides February's length.
        if (wheel == wv_year) {
            updateDay();
        }
        else if (wheel == wv_month) {
            updateDay();
        }
        else if (wheel == wv_day) {
            // Converts the wheel index to a 1-based day and keeps it so updateDay can reselect the
            // same day after the month or year changes.
            day = newValue + 1;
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
        String year = "" + Integer.valueOf(years[wv_year.getCurrentItem()]);
        String month = "" + Integer.valueOf(months[wv_month.getCurrentItem()]);
        String day = "" + Integer.valueOf(days[wv_day.getCurrentItem()]);
        // Zero-pads month and day to two digits: year 1990, month 5, day 7 yields "1990-05-07".
        if(month.length() == 1){
            month = "0" + month;
        }
        if(day.length() == 1){
            day = "0" + day;
        }
        String time = year + "-" + month + "-" + day;
        // The date goes out as a SexEvent tagged with type, the same event class the two-column
        // dialog posts.
        EventBus.getDefault().post(new SexEvent(time,type));
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Background tap and cancel arrive here with isConfirm false and post a TimeEvent; after a
        // submit the flag stays set for this instance, so later dismisses post nothing.
        if(!isConfirm){
            EventBus.getDefault().post(new TimeEvent());
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
