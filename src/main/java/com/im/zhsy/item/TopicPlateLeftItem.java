/*
 * Shows one board name in a left-hand selection list and switches its look between selected and
 * unselected. onReceiveData sets the title and keeps the bind context. setSelect then restyles the
 * same text view using that context, so both need onFinishAddView to have run first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LocalCommunityInfo;

/**
 * 帖子板块选择项
 */
public class TopicPlateLeftItem extends BaseCustomLayout implements DataReceiver<LocalCommunityInfo> {

    TextView tv_title;
    protected Context context;

    public TopicPlateLeftItem(Context context) {
        super(context);
        this.context = context;
    }

    public TopicPlateLeftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TopicPlateLeftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.form_plate_left_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    @Override
    public void onReceiveData(final LocalCommunityInfo data, Context context) {
        // Replaces the constructor's context, so setSelect takes colors from the context of the
        // most recent bind.
        this.context = context;
        tv_title.setText(data.getTitle());
    }

    /**
     * Selected shows red, 16sp, faux-bold text; unselected shows the grey tv_6b6b6b color at 14sp
     * with no bold. Calling it again simply overwrites the earlier style.
     */
    public void setSelect(boolean isSelected) {
        if (!isSelected) {
            tv_title.setTextColor(context.getResources().getColor(R.color.tv_6b6b6b));
            // setTextSize(float) uses scaled-pixel units, so these sizes follow the user's
            // font-scale setting.
            tv_title.setTextSize(14);
            tv_title.getPaint().setFakeBoldText(false);
        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.red));
            tv_title.setTextSize(16);
            tv_title.getPaint().setFakeBoldText(true);
        }
    }

}
