/*
 * Renders a small floor-plan card for one unit type: thumbnail, unit name, sale text, area with an
 * optional title, and an optional price. onFinishAddView resolves the views, and onReceiveData
 * fills them. The price view is hidden when there is no price and shown with or without a unit
 * suffix otherwise.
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

public class HouseUnitSmallTypeItem extends BaseCustomLayout implements DataReceiver<HouseInfo.HouseUnit>{

    private SimpleDraweeView iv_logo;
    private TextView tv_name,tv_size,tv_type,tv_price;
    protected Context context;


    public HouseUnitSmallTypeItem(Context context) {
        super(context);
        this.context=context;

    }

    public HouseUnitSmallTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HouseUnitSmallTypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * The thumb must be non-null because it is parsed directly. Name and sale text are copied
     * unchanged.
     */
    @Override
    public void onReceiveData(HouseInfo.HouseUnit data,Context context) {
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
            tv_name.setText(data.getUnit_text());
            tv_type.setText(data.getSale_text());
        if(StringUtils.isEmpty(data.getTitle())){
            tv_size.setText(data.getArea()+"㎡");
        }else {
            tv_size.setText(data.getArea()+"㎡\u3000"+data.getTitle()+"户型");
        }
        // An empty price hides the view. The placeholder "待定" is shown bare, and any other value
        // gets "元/㎡", for example "9200元/㎡". Each shown case sets VISIBLE again, because a
        // recycled row may have hidden it.
        if(StringUtils.isEmpty(data.getPrice())){
            tv_price.setVisibility(View.GONE);
        }else {
            if(data.getPrice().equals("待定")){
                tv_price.setText(data.getPrice());
                tv_price.setVisibility(View.VISIBLE);
            }else {
                tv_price.setText(data.getPrice()+"元/㎡");
                tv_price.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Resolves the five views onReceiveData writes to. It must run before the first bind.
     */
    @Override
    protected void onFinishAddView() {
    iv_logo= (SimpleDraweeView) findViewById(R.id.iv_logo);
            tv_name= (TextView) findViewById(R.id.tv_name);
            tv_size= (TextView) findViewById(R.id.tv_size);
            tv_type= (TextView) findViewById(R.id.tv_type);
            tv_price= (TextView) findViewById(R.id.tv_price);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_unittype_small_item_item;
    }
}
