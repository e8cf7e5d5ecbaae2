/*
 * Draws one entry of a left-hand category list, showing a single text label. setSelect switches
 * the label between a selected style (red, 16sp, bold) and an unselected one (grey, 14sp,
 * regular). onReceiveData sets the text and replaces the stored context that setSelect uses to
 * load colours.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ApiHouseUnitListInfo;

public class HouseUnitLeftItem extends BaseCustomLayout implements DataReceiver<ApiHouseUnitListInfo.HouseUnitListInfo>{

    TextView tv_title;
    protected Context context;


    public HouseUnitLeftItem(Context context) {
        super(context);
        this.context=context;

    }

    public HouseUnitLeftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HouseUnitLeftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * The context passed here replaces the one from the constructor, so later setSelect calls load
     * colours through it.
     */
    @Override
    public void onReceiveData(ApiHouseUnitListInfo.HouseUnitListInfo data,Context context) {
        this.context=context;
        tv_title.setText(data.getText());
    }


    @Override
    protected void onFinishAddView() {
        tv_title= (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Both states set colour, size and boldness, so switching back fully restores the other style.
     * Calling this before onFinishAddView fails because tv_title is still null.
     */
    public void setSelect(boolean select){
        if (!select){

            tv_title.setTextColor(context.getResources().getColor(R.color.tv_6b6b6b));
            tv_title.setTextSize(14);
            tv_title.getPaint().setFakeBoldText(false);

        }else {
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
