/*
 * Shows one housing unit as a list row. onFinishAddView looks up the image and four text views,
 * and onReceiveData fills them from a HouseInfo.HouseUnit. The lookups must run before
 * onReceiveData, because its view fields stay null until then.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.util.StringUtils;

public class HouseUnitTypeItem extends BaseCustomLayout implements DataReceiver<HouseInfo.HouseUnit> {

    protected Context context;

    public HouseUnitTypeItem(Context context) {
        super(context);
        this.context = context;
    }

    public HouseUnitTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HouseUnitTypeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private SimpleDraweeView iv_logo;
    private TextView tv_name;
    private TextView tv_size;
    private TextView tv_type;
    private TextView tv_price;

    @Override
    public void onReceiveData(HouseInfo.HouseUnit houseUnit, Context context) {
        iv_logo.setImageURI(Uri.parse(houseUnit.getThumb()));
        tv_name.setText(houseUnit.getUnit_text());
        tv_type.setText(houseUnit.getSale_text());
        if(StringUtils.isEmpty(houseUnit.getTitle())) {
            tv_size.setText(houseUnit.getArea() + "㎡");
        }else{
            tv_size.setText(houseUnit.getArea() + "㎡\u3000" + houseUnit.getTitle() + "户型");
        }
        // An empty price hides the view. The literal 待定 is shown unchanged, and any other price
        // gets the 元/㎡ suffix, so 12000 shows "12000元/㎡". Both visible branches set VISIBLE again,
        // because an earlier call on the same view may have set GONE.
        if (StringUtils.isEmpty(houseUnit.getPrice())) {
            tv_price.setVisibility(View.GONE);
        } else {
            if(houseUnit.getPrice().equals("待定")){
                tv_price.setText(houseUnit.getPrice());
                tv_price.setVisibility(View.VISIBLE);
            }else {
                tv_price.setText(houseUnit.getPrice() + "元/㎡");
                tv_price.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_size = (TextView) findViewById(R.id.tv_size);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_price = (TextView) findViewById(R.id.tv_price);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_unittype_item_item;
    }
}
