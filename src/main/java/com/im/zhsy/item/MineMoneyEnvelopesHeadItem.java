/*
 * Inflates a fixed header layout without finding any child views or binding data. Its click
 * handler has an empty body, so the header shows only what the layout itself defines.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.im.zhsy.R;

public class MineMoneyEnvelopesHeadItem extends BaseCustomLayout implements View.OnClickListener {

    protected Context context;

    public MineMoneyEnvelopesHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public MineMoneyEnvelopesHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MineMoneyEnvelopesHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.minemoney_envelopes_header;
    }


    /**
     * There is nothing to look up here because the header binds no data after inflation.
     */
    @Override
    protected void onFinishAddView() {
    }

    @Override
    public void onClick(View view) {

    }
}
