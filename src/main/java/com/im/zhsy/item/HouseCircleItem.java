/*
 * Fills a simple text row showing a housing update's publish date and notes. onFinishAddView
 * resolves the two text views, and onReceiveData copies the two strings into them.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.HouseInfo;

public class HouseCircleItem extends BaseCustomLayout implements DataReceiver<HouseInfo.HouseDongtai> {



    private TextView tv_content,tv_time;
    protected Context context;


    public HouseCircleItem(Context context) {
        super(context);
        this.context=context;

    }

    public HouseCircleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HouseCircleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * The context passed in is not stored. The field keeps the one given to the constructor.
     */
    @Override
    public void onReceiveData(HouseInfo.HouseDongtai data,Context context) {
           tv_time.setText(data.getPub_date());
            tv_content.setText(data.getNotes());
    }


    /**
     * The two views are looked up once here and reused for every later bind.
     */
    @Override
    protected void onFinishAddView() {
            tv_time= (TextView) findViewById(R.id.tv_time);
            tv_content= (TextView) findViewById(R.id.tv_content);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_circle_item_item;
    }
}
