/*
 * View that only inflates fragment_network_base and keeps the constructor's context.
 * onFinishAddView does nothing, so the layout shows as it is, with no data or listeners bound.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import com.im.zhsy.R;

public class BaseNetworkItem extends BaseCustomLayout {
    protected Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_network_base;
    }

    public BaseNetworkItem(Context context) {
        super(context);
        this.context = context;
    }

    public BaseNetworkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseNetworkItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {

    }

}
