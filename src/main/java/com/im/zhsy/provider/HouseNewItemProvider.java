/*
 * Binds a new-housing listing under the NEW view type: thumbnail, name, price, district name,
 * floor area, a sale-state badge and a row of tags. District codes and sale states are mapped to
 * fixed labels inside convert, so adding a code means adding a branch there.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHouseListAdapter;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.view.LabelsView;

public class HouseNewItemProvider extends BaseItemProvider<HouseInfo, BaseViewHolder> {
    Context context;

    public HouseNewItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, HouseInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI(Uri.parse(data.getThumb()));
        helper.setText(R.id.tv_title, data.getHname());
        // A price equal to the fixed pending text is shown as it is. Any other value gets a
        // per-square-metre unit appended. Because equals is called on the price, the price must be
        // non-null.
        if (!data.getPrice().equals("待定")) {
            helper.setText(R.id.tv_price, data.getPrice() + "元/㎡");
        } else {
            helper.setText(R.id.tv_price, "待定");
        }
        // District arrives as a numeric string. Codes 1 to 12 map to place names, and any other
        // code, including an empty one, leaves the address blank.
        String district = "";
        if (data.getDistrict().equals("1")) {
            district = "张湾区";
        } else if (data.getDistrict().equals("2")) {
            district = "茅箭区";
        } else if (data.getDistrict().equals("3")) {
            district = "滨江新区";
        } else if (data.getDistrict().equals("4")) {
            district = "白浪";
        } else if (data.getDistrict().equals("5")) {
            district = "郧阳区";
        } else if (data.getDistrict().equals("6")) {
            district = "武当山";
        } else if (data.getDistrict().equals("7")) {
            district = "丹江口";
        } else if (data.getDistrict().equals("8")) {
            district = "竹溪县";
        } else if (data.getDistrict().equals("9")) {
            district = "竹山县";
        } else if (data.getDistrict().equals("10")) {
            district = "房县";
        } else if (data.getDistrict().equals("11")) {
            district = "郧西县";
        } else if (data.getDistrict().equals("12")) {
            district = "神农架林区";
        }
        helper.setText(R.id.tv_address, district);
        // The floor area gets a fixed prefix and a square-metre unit.
        helper.setText(R.id.tv_size, "建面" + data.getArea() + "㎡");
        // Only states 1 to 3 set the text and background. Other values clear tv_type's text
        // and background.
        if (data.getSaleState() == 1) {  //预售--即代售
            helper.setText(R.id.tv_type, "待售");
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_house_new_two);
        } else if (data.getSaleState() == 2) {   //在售
            helper.setText(R.id.tv_type, "在售");
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_house_new_one);
        } else if (data.getSaleState() == 3) {     //售完
            helper.setText(R.id.tv_type, "售完");
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_house_new_three);
        } else {
            helper.setText(R.id.tv_type, "");
            helper.setBackgroundRes(R.id.tv_type, 0);
        }
        // Tags show only when the list has at least one entry, and an empty list hides the view.
        // getTags must not return null.
        LabelsView labelsView = helper.getView(R.id.lv_num);
        if (data.getTags().size() > 0) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(data.getTags());
        } else {
            labelsView.setVisibility(View.GONE);
        }

    }


    @Override
    public int viewType() {
        return NewHouseListAdapter.NEW;
    }

    @Override
    public int layout() {
        return R.layout.fragment_house_new_item_item;
    }
}
