/*
 * Binds one TouristRoute into a list row with its image, name, per-person price and a tag line
 * naming where the route starts. onFinishAddView assigns the four view fields, and onReceiveData
 * writes to them, so it depends on that lookup running first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.TouristRoute;

public class TouristRouteItem extends BaseCustomLayout implements DataReceiver<TouristRoute> {


    private SimpleDraweeView iv_logo;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_tag;

    public TouristRouteItem(Context context) {
        super(context);
    }

    public TouristRouteItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouristRouteItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_touristroute_item_item;
    }

    @Override
    protected void onFinishAddView() {
        // A failed cast is caught and printed, which leaves the fields after it null.
        // onReceiveData would then throw when it writes to them.
        try {
            iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_price = (TextView) findViewById(R.id.tv_price);
            tv_tag = (TextView) findViewById(R.id.tv_tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveData(final TouristRoute data, Context context) {
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        tv_name.setText(data.getName());
        // Price gets a per-person suffix, e.g. 299 becomes "299/人".
        tv_price.setText(data.getPrice() + "/人");
        // Joins tag and starting place, e.g. tag "Two-day" and place "Wuhan" give
        // "Two-day|Wuhan出发", where the suffix means "departing".
        tv_tag.setText(data.getTag() + "|" + data.getPlace() + "出发");
    }

}
