/*
 * Renders a large floor-plan card for one housing unit type: thumbnail, unit name, sale text and
 * area. Views are resolved in onFinishAddView and filled in onReceiveData.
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
import com.im.zhsy.util.StringUtils;

public class HouseUnitBigTypeItem extends BaseCustomLayout implements DataReceiver<HouseInfo.HouseUnit>{

    private SimpleDraweeView iv_logo;
    private TextView tv_name,tv_size,tv_type;
    protected Context context;


    public HouseUnitBigTypeItem(Context context) {
        super(context);
        this.context=context;

    }

    public HouseUnitBigTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HouseUnitBigTypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * The thumb must be non-null because it is parsed directly. Unit name and sale text are copied
     * as given.
     */
    @Override
    public void onReceiveData(HouseInfo.HouseUnit data,Context context) {
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
            tv_name.setText(data.getUnit_text());
            tv_type.setText(data.getSale_text());
        // The area is shown with the "㎡" suffix whether or not a title is present, so 89 displays
        // as "89㎡".
        if(StringUtils.isEmpty(data.getTitle())){
            tv_size.setText(data.getArea()+"㎡");
        }else {
            tv_size.setText(data.getArea()+"㎡");
        }
    }


    /**
     * Resolves the four views used by onReceiveData.
     */
    @Override
    protected void onFinishAddView() {
    iv_logo= (SimpleDraweeView) findViewById(R.id.iv_logo);
            tv_name= (TextView) findViewById(R.id.tv_name);
            tv_size= (TextView) findViewById(R.id.tv_size);
            tv_type= (TextView) findViewById(R.id.tv_type);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_unittype_big_item_item;
    }
}
