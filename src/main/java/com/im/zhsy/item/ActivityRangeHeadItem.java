/*
 * Header view with three radio buttons. Each tap reports 1, 2 or 3 to an UpdateType listener and
 * leaves only the tapped button checked. Every constructor takes the listener, and setUpdateType
 * can replace it later. The buttons are looked up and wired in onFinishAddView from the
 * fragment_activity_range_head layout.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.im.zhsy.R;

public class ActivityRangeHeadItem extends BaseCustomLayout {
    protected Context context;
    RadioButton rb_day;
    RadioButton rb_week;
    RadioButton rb_total;
    /**
     * Receives the chosen range: rb_day sends 1, rb_week 2, rb_total 3.
     */
    public interface UpdateType{
        void updateType(int type);
    }
    public ActivityRangeHeadItem(Context context,UpdateType updateType) {
        super(context);
        this.context = context;
        this.updateType = updateType;
    }
    /**
     * Read on every click, so it must be non-null by then; a replacement takes effect on the next
     * tap.
     */
    UpdateType updateType;
    public void setUpdateType(UpdateType update){
        updateType = update;
    }

    public ActivityRangeHeadItem(Context context, AttributeSet attrs,UpdateType updateType) {
        super(context, attrs);
        this.context = context;
        this.updateType = updateType;
    }

    public ActivityRangeHeadItem(Context context, AttributeSet attrs, int defStyleAttr,UpdateType updateType) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.updateType = updateType;
    }

    @Override
    protected void onFinishAddView() {
        rb_day = findViewById(R.id.rb_day);
        rb_week = findViewById(R.id.rb_week);
        rb_total = findViewById(R.id.rb_total);

        // The listener is called before the checked states change. Each handler then sets all
        // three states explicitly, so exactly one stays checked.
        rb_day.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateType.updateType(1);
                rb_day.setChecked(true);
                rb_week.setChecked(false);
                rb_total.setChecked(false);
            }
        });

        rb_week.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateType.updateType(2);
                rb_day.setChecked(false);
                rb_week.setChecked(true);
                rb_total.setChecked(false);
            }
        });

        rb_total.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateType.updateType(3);
                rb_day.setChecked(false);
                rb_week.setChecked(false);
                rb_total.setChecked(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_range_head;
    }
}
