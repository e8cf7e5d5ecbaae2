/*
 * Builds the header of a local news area: an auto-rotating ad banner and a five-column grid of
 * recommended entries loaded for a city. onFinishAddView finds the views and sets up the grid.
 * getData fetches the grid entries over HTTP, and setBannerData builds the banner from a list
 * supplied by the caller. Each part is hidden when there is nothing to show, so an empty response
 * or an empty list leaves no blank block.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeLocalCommunityAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsCircleLocalHeadItem extends BaseCustomLayout implements View.OnClickListener {

    protected Context context;

    private AdLoopView lv_ad;
    private TextView tv_weather;
    private RecyclerView recyclerview;

    public HomeNewsCircleLocalHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsCircleLocalHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsCircleLocalHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    @Override
    protected void onFinishAddView() {
        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);
        tv_weather = (TextView) findViewById(R.id.tv_weather);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // Sets five items per row. Vertical scrolling is off, so the grid does not scroll within
        // itself and vertical drags are left to its parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerview.getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        recyclerview.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_circlelocal_head_item_item;
    }

    @Override
    public void onClick(View v) {
    }

    public void getData(String city) {
        BaseRequest request = new BaseRequest();
        // The city string is sent as the request's channel field.
        request.setChannel(city);
        HttpSender.getInstance(getContext()).get("https://api.example/index.php?s=/Api/Navrcmd", ApiRecommentListInfo.class, request, new CMJsonCallback<ApiRecommentListInfo>() {
            @Override
            public void onSuccess(final ApiRecommentListInfo data) {
                try{
                    // The grid is shown only when the code is 200 and the list is non-null and
                    // non-empty; any other response hides it.
                    if (data.getCode() == 200&&data.getData()!=null&&data.getData().size()>0) {
                        recyclerview.setVisibility(VISIBLE);
                        HomeLocalCommunityAdapter adapter = new HomeLocalCommunityAdapter(data.getData(), getContext());
                        recyclerview.setAdapter(adapter);
                    }else {
                        recyclerview.setVisibility(GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    recyclerview.setVisibility(GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors reported through the callback hide the grid as well.
                recyclerview.setVisibility(GONE);
            }
        });
    }

    public void setBannerData(final List<AdInfo> data) {
        try{
            // The banner is hidden until the list is checked, so an empty list leaves no empty
            // banner on screen.
            lv_ad.setVisibility(GONE);
            //初始LoopData
            List<ItemData> items = new ArrayList<>();
            // Each ad becomes one banner item in the same order as the list, so a tapped banner
            // position can index data directly.
            for (AdInfo adInfo : data) {
                ItemData itemData = new ItemData();
                // A fixed query string is appended to each thumb address, asking the image host
                // for a copy resized and filled to 900 by 375 pixels.
                itemData.setImgUrl(adInfo.getThumb()+"?x-oss-process=image/resize,m_fill,w_900,h_375");
                items.add(itemData);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(items);
            //设置数据并开始轮播
            if (loopData.getItems().size()>0){
                // The banner becomes visible only when at least one ad was converted. After the
                // data is set and auto-looping starts, the scroll duration is set to 500.
                lv_ad.setVisibility(VISIBLE);
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500L);
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A tap records the analytics event click_recomment_bannner and then opens
                        // the screen described by that ad's actions.
                        MobclickAgent.onEvent(context,"click_recomment_bannner");
                        JumpFragmentUtil.instance.startActivity(context, data.get(position).getActions());
                    }
                });
            }
        }catch (Exception e){
            // A null list, or any failure before the visibility change, leaves the banner hidden
            // because it was set to GONE first; the exception is only printed.
            e.printStackTrace();
        }
    }
}
