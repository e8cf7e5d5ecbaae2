/*
 * Binds one rental listing (a HouseInfo) into a list row for the multi-type adapter, which picks
 * this provider through the RENT view type. convert fills the cover image, title, layout-and-area
 * line, monthly price, name or address, an optional type badge and a tag strip. Each of these
 * falls back to a second field, or hides its view, when the first field is empty.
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

public class HouseRentItemProvider extends BaseItemProvider<HouseInfo, BaseViewHolder> {
    /**
     * Stored by the constructor; convert never reads it.
     */
    Context context;
    public HouseRentItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseInfo item, final int position) {
        // The cover prefers thumb and falls back to photo; when both are empty no image call is
        // made at all.
        if(!StringUtils.isEmpty(item.getThumb())){
            SimpleDraweeView iv_logo  = helper.getView(R.id.iv_logo);
            iv_logo.setImageURI(Uri.parse(item.getThumb()));
        }else if(!StringUtils.isEmpty(item.getPhoto())){
            SimpleDraweeView iv_logo  = helper.getView(R.id.iv_logo);
            iv_logo.setImageURI(Uri.parse(item.getPhoto()));
        }

        helper.setText(R.id.tv_name,item.getTitle());
        // unitStr takes precedence over units; e.g. unitStr "2B" with area 89 gives "2B/89㎡".
        if(!StringUtils.isEmpty(item.getUnitStr())) {
            helper.setText(R.id.tv_house, item.getUnitStr() + "/" + item.getArea() + "㎡");
        }else{
            helper.setText(R.id.tv_house, item.getUnits() + "/" + item.getArea() + "㎡");
        }
        // Rent is shown per month, e.g. 2500 gives "2500元/月"; the second-hand provider shares this
        // layout but uses a different unit.
        helper.setText(R.id.tv_price,item.getPrice()+"元/月");
        if(!StringUtils.isEmpty(item.getHname())){
            helper.setText(R.id.tv_size,item.getHname());
        }else{
            helper.setText(R.id.tv_size,item.getAddress());
        }

        // setGone with false sets the badge to GONE, so a listing without utype leaves no gap.
        if(!StringUtils.isEmpty(item.getUtype())){
            helper.setText(R.id.tv_type,item.getUtype());
            helper.setVisible(R.id.tv_type,true);
        }else{
            helper.setGone(R.id.tv_type,false);
        }

        // 添加标签
        LabelsView labelsView = helper.getView(R.id.lv_num);
        // getTags() is dereferenced directly, so every listing bound here needs a non-null tag
        // list.
        if(item.getTags().size()>0){
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(item.getTags());
        }else{
            labelsView.setVisibility(View.GONE);
        }
    }

    @Override
    public int viewType() {
        // Must match the type NewHouseListAdapter registers for rentals; the layout below is also
        // used under SECOND.
        return NewHouseListAdapter.RENT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_house_second_item_item;
    }


}
