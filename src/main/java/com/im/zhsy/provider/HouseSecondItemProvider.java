/*
 * Binds one second-hand sale listing (a HouseInfo) into the same row layout as rentals, selected
 * by the SECOND view type. convert fills the cover, title, layout-and-area line, total price, name
 * or address, an optional type badge and tags, falling back to a second field or hiding a view
 * when data is missing.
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
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.LabelsView;

public class HouseSecondItemProvider extends BaseItemProvider<HouseInfo, BaseViewHolder> {
    /**
     * Kept from the constructor and not used by convert.
     */
    Context context;
    public HouseSecondItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseInfo item, final int position) {
        // thumb is tried first, then photo; with both empty the image view is not touched.
        if(!StringUtils.isEmpty(item.getThumb())){
            SimpleDraweeView iv_logo  = helper.getView(R.id.iv_logo);
            iv_logo.setImageURI(Uri.parse(item.getThumb()));
        }else if(!StringUtils.isEmpty(item.getPhoto())){
            SimpleDraweeView iv_logo  = helper.getView(R.id.iv_logo);
            iv_logo.setImageURI(Uri.parse(item.getPhoto()));
        }

        helper.setText(R.id.tv_name,item.getTitle());
        // Prefers unitStr over units, e.g. units "3" and area 120 give "3/120㎡".
        if(!StringUtils.isEmpty(item.getUnitStr())) {
            helper.setText(R.id.tv_house, item.getUnitStr() + "/" + item.getArea() + "㎡");
        }else{
            helper.setText(R.id.tv_house, item.getUnits() + "/" + item.getArea() + "㎡");
        }
        // The sale price gets the 万 unit, e.g. 120 becomes "120万", unlike the monthly rent text of
        // the rental provider.
        helper.setText(R.id.tv_price,item.getPrice()+"万");
        if(!StringUtils.isEmpty(item.getHname())){
            helper.setText(R.id.tv_size,item.getHname());
        }else{
            helper.setText(R.id.tv_size,item.getAddress());
        }

        // With no utype the badge is set to GONE rather than just hidden, so the row closes up.
        if(!StringUtils.isEmpty(item.getUtype())){
            helper.setText(R.id.tv_type,item.getUtype());
            helper.setVisible(R.id.tv_type,true);
        }else{
            helper.setGone(R.id.tv_type,false);
        }

        // 添加标签
        LabelsView labelsView = helper.getView(R.id.lv_num);
        // A null tag list would throw here; an empty one hides the label strip.
        if(item.getTags().size()>0){
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(item.getTags());
        }else{
            labelsView.setVisibility(View.GONE);
        }
    }

    @Override
    public int viewType() {
        // Ties this provider to the SECOND type in NewHouseListAdapter.
        return NewHouseListAdapter.SECOND;
    }

    @Override
    public int layout() {
        return R.layout.fragment_house_second_item_item;
    }


}
