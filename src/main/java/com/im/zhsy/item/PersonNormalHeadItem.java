/*
 * Personal-page header that holds an auto-scrolling ad banner. When the views are added, the
 * banner's height is set to a quarter of the screen width minus 20dp. setBannerData then turns a
 * list of ads into loop slides, starts the loop and sends a tapped slide to the actions of the ad
 * at the same index. The banner must already have been found in onFinishAddView before
 * setBannerData runs, or the call fails inside its try block.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonNormalHeadItem extends BaseCustomLayout implements View.OnClickListener {
    protected Context context;
    private AdLoopView lv_ad;

    public PersonNormalHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public PersonNormalHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PersonNormalHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_normal_header;
    }

    /**
     * Each ad becomes exactly one slide, in the same order, so the click position indexes
     * adInfoList directly. A null list throws inside the try block and the exception is only
     * printed. An empty list leaves the banner visible but loads no data and starts no loop.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            lv_ad.setVisibility(View.VISIBLE);
            //banner数据
            List<ItemData> list = new ArrayList<>();
            for (AdInfo info : adInfoList) {
                ItemData bean = new ItemData();
                // The query suffix asks the image host for a 900 by 375 fill-mode resize of each
                // thumbnail.
                bean.setImgUrl(info.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_375");
                list.add(bean);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(list);
            if (loopData.getItems().size() > 0) {
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                // This is AdLoopView's overload that takes a BaseLoopAdapter.OnItemClickListener,
                // not View's click listener. Each tap logs an analytics event and then hands that
                // ad's actions to JumpFragmentUtil.
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        MobclickAgent.onEvent(getContext(), "click_recomment_bannner");
                        JumpFragmentUtil.instance.startActivity(getContext(), adInfoList.get(position).getActions());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        lv_ad = findViewById(R.id.lv_ad);
        try {
            // The cast requires the banner's parent to be a RelativeLayout. Any failure is caught
            // and its message shown as a toast, leaving the height unchanged. Example: a screen
            // 1080px wide at density 3 gives (1080 - 60) * 1 / 4 = 255px, using integer division.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lv_ad.getLayoutParams();
            int width = DeviceInfoUtils.getDensityWidth(lv_ad.getContext());
            linearParams.height = (width - DeviceInfoUtils.fromDipToPx(getContext(), 20)) * 1 / 4;
            lv_ad.setLayoutParams(linearParams);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
