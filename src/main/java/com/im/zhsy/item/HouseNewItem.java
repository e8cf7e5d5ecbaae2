/*
 * Renders a new-housing project card: logo, name, price per square metre, district label, floor
 * area, sale status badge and a tag strip. onFinishAddView resolves the views once, and
 * onReceiveData writes each field from a HouseInfo. Numeric codes for district and sale state are
 * turned into fixed text labels in the code itself. Any code outside the handled set leaves the
 * view as it was, which in a recycled row means the previous entry's value.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.view.LabelsView;

public class HouseNewItem extends BaseCustomLayout implements DataReceiver<HouseInfo>{

    SimpleDraweeView iv_logo;
    TextView tv_title,tv_price,tv_address,tv_size,tv_type;
    LabelsView lv_num;
    protected Context context;

    private RelativeLayout rl_root;


    public HouseNewItem(Context context) {
        super(context);
        this.context=context;

    }

    public HouseNewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HouseNewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * Requires non-null thumb, price, district and tag list, because each is dereferenced without
     * a check.
     */
    @Override
    public void onReceiveData(HouseInfo data,Context context) {
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        tv_title.setText(data.getHname());
        tv_price.setText(data.getPrice());
        // Only the placeholder price "待定" is shown bare. Any other value gets "元/㎡" appended, so
        // "8500" displays as "8500元/㎡".
        if(!data.getPrice().equals("待定")){
            tv_price.append("元/㎡");

        }
        // District codes "1" to "12" each map to a fixed label. An unknown or empty code leaves
        // whatever text tv_address already had.
        if(data.getDistrict().equals("1")){
            tv_address.setText("张湾区");
        } else if(data.getDistrict().equals("2")){
            tv_address.setText("茅箭区");
        } else if(data.getDistrict().equals("3")){
            tv_address.setText("滨江新区");
        } else if(data.getDistrict().equals("4")){
            tv_address.setText("白浪");
        } else if(data.getDistrict().equals("5")){
            tv_address.setText("郧阳区");
        } else if(data.getDistrict().equals("6")){
            tv_address.setText("武当山");
        } else if(data.getDistrict().equals("7")){
            tv_address.setText("丹江口");
        } else if(data.getDistrict().equals("8")){
            tv_address.setText("竹溪县");
        } else if(data.getDistrict().equals("9")){
            tv_address.setText("竹山县");
        } else if(data.getDistrict().equals("10")){
            tv_address.setText("房县");
        } else if(data.getDistrict().equals("11")){
            tv_address.setText("郧西县");
        }else if(data.getDistrict().equals("12")){
            tv_address.setText("神农架林区");
        }

        // Area is prefixed and suffixed around the raw value, so "89" shows as "建面89㎡".
        tv_size.setText("建面"+data.getArea()+"㎡");
        // Sale states 1, 2 and 3 set both the badge text and its background drawable. Other values
        // leave the badge unchanged.
        if(data.getSaleState()==1){
            tv_type.setText("待售");
            tv_type.setBackground(getResources().getDrawable(R.drawable.bg_house_new_one));
            tv_type.setBackground(getResources().getDrawable(R.drawable.bg_house_new_two));
        }else if(data.getSaleState()==2){
            tv_type.setText("在售");
            tv_type.setBackground(getResources().getDrawable(R.drawable.bg_house_new_one));
        }else if(data.getSaleState()==3){
            tv_type.setText("售完");
            tv_type.setBackground(getResources().getDrawable(R.drawable.bg_house_new_three));
        }
        // The tag strip is hidden when the list is empty, so no blank space is reserved for it.
        if(data.getTags().size()>0){
            lv_num.setVisibility(View.VISIBLE);
            lv_num.setLabels(data.getTags());
        }else {
            lv_num.setVisibility(View.GONE);
        }
    }



    /**
     * rl_root is resolved here but not read anywhere in this class.
     */
    @Override
    protected void onFinishAddView() {
        lv_num= (LabelsView) findViewById(R.id.lv_num);
        rl_root = (RelativeLayout)findViewById(R.id.rl_root);
        iv_logo= (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_price= (TextView) findViewById(R.id.tv_price);
        tv_size= (TextView) findViewById(R.id.tv_size);
        tv_type= (TextView) findViewById(R.id.tv_type);
        tv_address= (TextView) findViewById(R.id.tv_address);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_new_item_item;
    }
}
