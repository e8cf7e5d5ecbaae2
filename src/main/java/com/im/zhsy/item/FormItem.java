/*
 * Row view for a FormTagInfo entry, built from the fragment_form_item_item layout that getLayoutId
 * hands to BaseCustomLayout, and fed through the DataReceiver interface like the other rows in
 * this package.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.FormTagInfo;

public class FormItem extends BaseCustomLayout implements DataReceiver<FormTagInfo> {
    protected Context context;
    private ProgressBar pb_form;
    private ImageView  iv_pos;
    private RelativeLayout rl_root;
    TextView tv_title, tv_form;

    public FormItem(Context context) {
        super(context);
        this.context = context;
    }

    public FormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FormItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }



    @Override
    protected void onFinishAddView() {

    }

    int pos;

    public void setPos(int pos){
    }

    @Override
    public void onReceiveData(FormTagInfo data, Context context) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_item_item;
    }
}
