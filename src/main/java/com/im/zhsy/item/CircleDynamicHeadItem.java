/*
 * Header with a two-way toggle between a hot and a new ordering of a feed. Each radio button's
 * click handler checks itself and unchecks the other, bolds its own label, then calls the refresh
 * callback with 1 for hot or 0 for new. The callback comes from a constructor or the setter and
 * must be non-null before the first tap.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.im.zhsy.R;

public class CircleDynamicHeadItem extends BaseCustomLayout {

    protected Context context;
    private RadioButton rb_hot;
    private RadioButton rb_new;
    private CircleDynamicHeadItemRefresh circleDynamicHeadItemRefresh;

    public CircleDynamicHeadItem(Context context,CircleDynamicHeadItemRefresh circleDynamicHeadItemRefresh) {
        super(context);
        this.circleDynamicHeadItemRefresh = circleDynamicHeadItemRefresh;
    }

    public CircleDynamicHeadItem(Context context, AttributeSet attrs,CircleDynamicHeadItemRefresh circleDynamicHeadItemRefresh) {
        super(context, attrs);
        this.circleDynamicHeadItemRefresh = circleDynamicHeadItemRefresh;
    }

    public CircleDynamicHeadItem(Context context, AttributeSet attrs, int defStyleAttr,CircleDynamicHeadItemRefresh circleDynamicHeadItemRefresh) {
        super(context, attrs, defStyleAttr);
        this.circleDynamicHeadItemRefresh = circleDynamicHeadItemRefresh;
    }

    public void setCircleDynamicHeadItemRefresh(CircleDynamicHeadItemRefresh circleDynamicHeadItemRefresh) {
        this.circleDynamicHeadItemRefresh = circleDynamicHeadItemRefresh;
    }

    @Override
    protected void onFinishAddView() {
        rb_hot = (RadioButton) findViewById(R.id.rb_hot);
        rb_hot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked state and typeface of both buttons are set on every tap, so after any
                // tap exactly one is checked and bold.
                rb_hot.setChecked(true);
                rb_new.setChecked(false);
                rb_hot.setTypeface(null, Typeface.BOLD);
                rb_new.setTypeface(null,Typeface.NORMAL);
                circleDynamicHeadItemRefresh.refresh(1);
            }
        });
        // rb_new is looked up after rb_hot's listener is attached. That listener only reads rb_new
        // when tapped, and by then this assignment has run.
        rb_new = (RadioButton) findViewById(R.id.rb_new);
        rb_new.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_hot.setChecked(false);
                rb_new.setChecked(true);
                rb_hot.setTypeface(null, Typeface.NORMAL);
                rb_new.setTypeface(null,Typeface.BOLD);
                // The refresh type codes are 0 for this button and 1 for rb_hot, and the receiver
                // must use the same mapping.
                circleDynamicHeadItemRefresh.refresh(0);
            }
        });
        //默认选择最热
        rb_hot.setChecked(true);
        rb_new.setChecked(false);
        rb_hot.setTypeface(null, Typeface.BOLD);
        rb_new.setTypeface(null,Typeface.NORMAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circledynamic_header;
    }

    public interface CircleDynamicHeadItemRefresh{
        void refresh(int type);
    }

}
