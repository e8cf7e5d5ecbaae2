/*
 * Shows one category name in the left column of the board picker and restyles it when selected.
 * onReceiveData sets the title, and setSelect switches between the selected style (red, 16sp, fake
 * bold) and the plain style (grey, 14sp, regular).
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.MainCommunityTableListInfo;

public class FormPlateLeftItem extends BaseCustomLayout implements DataReceiver<MainCommunityTableListInfo> {
    protected Context context;
    TextView tv_title;

    public FormPlateLeftItem(Context context) {
        super(context);
        this.context = context;
    }

    public FormPlateLeftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FormPlateLeftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(MainCommunityTableListInfo info, Context context) {
        // Replaces the constructor's context; setSelect reads colours through whichever context
        // was stored last.
        this.context = context;
        tv_title.setText(info.getName());

    }

    @Override
    protected void onFinishAddView() {
        tv_title = findViewById(R.id.tv_title);
    }

    /**
     * Needs tv_title bound by onFinishAddView; the sizes passed to setTextSize are in sp.
     */
    public void setSelect(boolean select) {

        if (!select) {
            tv_title.setTextColor(context.getResources().getColor(R.color.tv_6b6b6b));
            tv_title.setTextSize(14);
            tv_title.getPaint().setFakeBoldText(false);

        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.red));
            tv_title.setTextSize(16);
            tv_title.getPaint().setFakeBoldText(true);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_plate_left_item;
    }
}
