/*
 * Header for another person's page that shows a banner one third of the screen width tall.
 * onFinishAddView sizes the banner and then calls setBannerData itself, so a single fixed image
 * loads and the loop starts as soon as the layout is added, with no outside data. Banner taps
 * reach a listener that does nothing.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;

import java.util.ArrayList;
import java.util.List;

public class PersonOtherHeadItem extends BaseCustomLayout implements View.OnClickListener {
    private AdLoopView lv_ad;

    public PersonOtherHeadItem(Context context) {
        super(context);
    }

    public PersonOtherHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonOtherHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_other_head_item_item;
    }

    @Override
    protected void onFinishAddView() {
        lv_ad = findViewById(R.id.lv_ad);
        try {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lv_ad.getLayoutParams();
            int width = DeviceInfoUtils.getDensityWidth(lv_ad.getContext());
            // Integer arithmetic: a screen 1080px wide gives 1080 * 1 / 3 = 360px. A failed cast
            // is caught and shown as a toast, and the height stays unchanged.
            linearParams.height = width * 1 / 3;
            lv_ad.setLayoutParams(linearParams);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }
        // This call must follow the lookup of lv_ad above. If it ran earlier, lv_ad would be null
        // and the exception would be caught and printed.
        setBannerData();
    }


    public void setBannerData() {
        try {
            lv_ad.setVisibility(View.VISIBLE);
            //banner数据
            List<ItemData> list = new ArrayList<>();
            // The list always holds exactly this one slide, so the size check below is always true
            // here.
            ItemData bean = new ItemData();
            bean.setImgUrl("http://cdn.example/Uploads/Picture/image/20200623/1592897768E4AVO2LR.jpg");
            list.add(bean);
            LoopData loopData = new LoopData();
            loopData.setItems(list);
            if (loopData.getItems().size() > 0) {
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
