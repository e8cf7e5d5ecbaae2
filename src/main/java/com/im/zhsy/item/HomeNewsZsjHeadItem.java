/*
 * Header item that only inflates fragment_home_zsj_head_item_item through BaseCustomLayout. It
 * binds no views and holds no data, and its click handler does nothing, so any click it is
 * registered for has no effect.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.im.zhsy.R;

public class HomeNewsZsjHeadItem extends BaseCustomLayout implements View.OnClickListener {

    protected Context context;


    public HomeNewsZsjHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsZsjHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public HomeNewsZsjHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }


    @Override
    protected void onFinishAddView() {

    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zsj_head_item_item;
    }


    @Override
    public void onClick(View v) {
    }




}
