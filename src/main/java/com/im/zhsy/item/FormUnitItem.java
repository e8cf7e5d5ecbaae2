/*
 * Shows one forum section row with its name, thread count and per value, taken from a FormTagInfo.
 * onFinishAddView binds the three text views and onReceiveData copies the values into them, so
 * binding has to happen first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.FormTagInfo;

public class FormUnitItem extends BaseCustomLayout implements DataReceiver<FormTagInfo> {
    protected Context context;
    private RelativeLayout rl_root;
    TextView tv_title, tv_count,tv_reply;

    public FormUnitItem(Context context) {
        super(context);
        this.context = context;
    }

    public FormUnitItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FormUnitItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Each call overwrites all three texts, so a recycled row keeps nothing from the item it
     * showed before.
     */
    @Override
    public void onReceiveData(FormTagInfo data, Context context) {
        tv_title.setText(data.getName());
        tv_count.setText(data.getThreads());
        tv_reply.setText(data.getPer());
    }

    @Override
    protected void onFinishAddView() {
        tv_title=findViewById(R.id.tv_title);
        tv_count = findViewById(R.id.tv_count);
        tv_reply =findViewById(R.id.tv_reply);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_unit_item_item;
    }
}
