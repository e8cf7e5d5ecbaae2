/*
 * Fills one listing tile in the second-hand housing strip from a HouseInfo with a thumbnail, the
 * title in a ContentTextView, the address and the price. It relies on onFinishAddView having
 * looked up the four views before onReceiveData runs.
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
import com.im.zhsy.view.ContentTextView;

public class SecondHouseCardItemItem extends BaseCustomLayout implements
        DataReceiver<HouseInfo> {
    protected Context context;
    public SecondHouseCardItemItem(Context context) {
        super(context);
        this.context = context;
    }

    public SecondHouseCardItemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SecondHouseCardItemItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private SimpleDraweeView iv_logo;
    private ContentTextView tv_name;
    private TextView tv_address;
    private TextView tv_price;
    @Override
    public void onReceiveData(HouseInfo houseInfo, Context context) {
        // The thumb string is parsed as a URI as it is, with no resize parameters added.
        iv_logo.setImageURI(Uri.parse(houseInfo.getThumb()));
        tv_name.setText(houseInfo.getTitle());
        tv_address.setText(houseInfo.getAddress());
        // A 万 suffix is appended to the price, so a price of 85 reads as 85万.
        tv_price.setText(houseInfo.getPrice()+"万");

    }

    @Override
    protected void onFinishAddView() {
        iv_logo=findViewById(R.id.iv_logo);
        tv_name=findViewById(R.id.tv_name);
        tv_address=findViewById(R.id.tv_address);
        tv_price=findViewById(R.id.tv_price);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secondhousecard_item_item;
    }
}
