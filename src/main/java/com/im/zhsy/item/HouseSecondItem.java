/*
 * Renders a second-hand or rental listing card. Before binding, setType picks the price unit.
 * onReceiveData then fills image, title, layout and area, price, location, a type badge and tags.
 * Several fields fall back to an alternative source when the first one is empty.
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
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.LabelsView;

public class HouseSecondItem extends BaseCustomLayout implements DataReceiver<HouseInfo> {

    SimpleDraweeView iv_logo;
    TextView tv_name, tv_price, tv_size, tv_type, tv_house;
    LabelsView lv_num;
    protected Context context;

    /**
     * The price unit depends on this value: 2 means a sale price in "万", and anything else,
     * including the default 0, means a monthly rent in "元/月".
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private RelativeLayout rl_root;


    public HouseSecondItem(Context context) {
        super(context);
        this.context = context;

    }

    public HouseSecondItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HouseSecondItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(HouseInfo data, Context context) {
        // Thumb is preferred and photo is the fallback. When both are empty the image view keeps
        // its previous picture.
        if (!StringUtils.isEmpty(data.getThumb())) {
            iv_logo.setImageURI(Uri.parse(data.getThumb()));
        } else if (!StringUtils.isEmpty(data.getPhoto())) {
            iv_logo.setImageURI(Uri.parse(data.getPhoto()));
        }

        tv_name.setText(data.getTitle());
        // Layout text comes from unitStr when present, otherwise from units, followed by "/" and
        // the area. For example, "3室2厅" and "120" give "3室2厅/120㎡".
        if (!StringUtils.isEmpty(data.getUnitStr())) {
            tv_house.setText(data.getUnitStr() + "/" + data.getArea() + "㎡");
        } else {
            tv_house.setText(data.getUnits() + "/" + data.getArea() + "㎡");
        }
        // type must be set before onReceiveData, or the price gets the rent unit.
        if (type == 2) {
            tv_price.setText(data.getPrice() + "万");
        } else {
            tv_price.setText(data.getPrice() + "元/月");
        }

        // The project name takes priority, and the street address is shown only when the name is
        // empty.
        if (!StringUtils.isEmpty(data.getHname())) {
            tv_size.setText(data.getHname());
        } else {
            tv_size.setText(data.getAddress());
        }

        // The badge is hidden when utype is empty, so no empty badge is shown.
        if (!StringUtils.isEmpty(data.getUtype())) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(data.getUtype());
        } else {
            tv_type.setVisibility(View.GONE);
        }
        // Requires a non-null tag list. The strip is hidden when the list is empty.
        if (data.getTags().size() > 0) {
            lv_num.setVisibility(View.VISIBLE);
            lv_num.setLabels(data.getTags());
        } else {
            lv_num.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onFinishAddView() {
        lv_num = (LabelsView) findViewById(R.id.lv_num);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_size = (TextView) findViewById(R.id.tv_size);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_house = (TextView) findViewById(R.id.tv_house);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_second_item_item;
    }
}
