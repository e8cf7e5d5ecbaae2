/*
 * View that only inflates fragment_network_base_noload and keeps the constructor's context.
 * onFinishAddView does nothing, so the layout is displayed as it is, with no bound data or
 * listeners.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import com.im.zhsy.R;

public class BaseNetworkNoloadItem extends BaseCustomLayout {
    protected Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_network_base_noload;
    }

    public BaseNetworkNoloadItem(Context context) {
        super(context);
        this.context = context;
    }

    public BaseNetworkNoloadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseNetworkNoloadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {

    }

}
