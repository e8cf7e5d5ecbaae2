/*
 * Renders a compact card for a similar second-hand listing: photo, title, area in square metres,
 * price in "万" and address. onFinishAddView resolves the views, and onReceiveData fills them with
 * no branching.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.HouseInfo;

public class HouseSecondSameItem extends BaseCustomLayout implements DataReceiver<HouseInfo>{

    SimpleDraweeView iv_logo;
    TextView tv_name,tv_price,tv_size ,tv_address;

    protected Context context;


    public HouseSecondSameItem(Context context) {
        super(context);
        this.context=context;

    }

    public HouseSecondSameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HouseSecondSameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * The photo URL must be non-null because it is parsed directly. Area and price get fixed unit
     * suffixes, so 95 and 60 display as "95㎡" and "60万".
     */
    @Override
    public void onReceiveData(HouseInfo data,Context context) {
           iv_logo.setImageURI(Uri.parse(data.getPhoto()));
            tv_name.setText(data.getTitle());
            tv_size.setText(data.getArea()+"㎡");
            tv_price.setText(data.getPrice()+"万");
            tv_address.setText(data.getAddress());

    }


    /**
     * These are the four views onReceiveData writes to. They must be resolved before the first
     * bind.
     */
    @Override
    protected void onFinishAddView() {
        iv_logo= (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_price= (TextView) findViewById(R.id.tv_price);
        tv_size= (TextView) findViewById(R.id.tv_size);

        tv_address= (TextView) findViewById(R.id.tv_address);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_second_same_item_item;
    }
}
