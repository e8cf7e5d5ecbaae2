/*
 * Builds the header of a local-life list from a LifeAllInfo: a five-column grid of navigation
 * entries and an auto-looping ad banner. onFinishAddView finds the grid and banner views.
 * onReceiveData then gives the grid a layout manager and adapter and passes the banner list to
 * setBannerData. Tapping a banner logs an analytics event and opens the action of the ad at the
 * tapped position, taken from the same list the banner was built from.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.HomeLocalCommunityAdapter;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.LifeAllInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LocalLifeHeadItem extends BaseCustomLayout implements
        DataReceiver<LifeAllInfo> {

    AdLoopView lv_ad;
    protected Context context;
    RecyclerView rv_news;


    public LocalLifeHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public LocalLifeHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LocalLifeHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(LifeAllInfo data, Context context) {
        // Five entries fill each row, so 7 entries make one row of 5 and one of 2. Vertical
        // scrolling is turned off, so the grid takes no vertical scroll gestures itself.
        GridLayoutManager layoutManager = new GridLayoutManager(rv_news.getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_news.setLayoutManager(layoutManager);

        // A new adapter is created on every call, so receiving data again replaces the grid
        // contents instead of adding to them.
        HomeLocalCommunityAdapter homeLocalCommunityAdapter = new HomeLocalCommunityAdapter(data.getNavrcmd(), getContext());
        rv_news.setAdapter(homeLocalCommunityAdapter);
        rv_news.setVisibility(VISIBLE);

        setBannerData(data.getBanner());

    }

    /**
     * Each banner URL gets a query asking for a 900 by 375 fill-resized image. Any exception is
     * printed and swallowed, and the banner is shown only when there is at least one item.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            // The banner is hidden first, so a list that is null or throws while the items are
            // built leaves it hidden.
            lv_ad.setVisibility(GONE);


            List<ItemData> list = new ArrayList<>();
            for (AdInfo adInfo : adInfoList) {
                ItemData itemData = new ItemData();
                itemData.setImgUrl(adInfo.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_375");

                list.add(itemData);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(list);
            List<ItemData> items = loopData.getItems();
            // With an empty list the banner stays hidden and is not refreshed or looped, and no
            // click listener is set.
            if (items.size() > 0) {
                lv_ad.setVisibility(VISIBLE);
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                // position indexes adInfoList directly. This works because the banner items are
                // built in one pass over that list, in the same order.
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

        rv_news = (RecyclerView) findViewById(R.id.rv_news);
        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_life_header_item;
    }

}
