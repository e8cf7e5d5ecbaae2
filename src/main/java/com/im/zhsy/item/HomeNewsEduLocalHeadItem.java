/*
 * Home header with two parts: a looping ad banner and a paged grid of recommended entries with a
 * row of dot indicators. onFinishAddView finds the views and computes a card height from the
 * screen width, which getData passes to every card adapter, so it has to run first. getData
 * fetches the recommendations for a channel, splits them into pages of six shown three per row,
 * adds one dot per page and moves the enabled dot as pages change. setBannerData turns ad entries
 * into image items, starts the loop when there is at least one and opens an ad's action on tap.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeEduCardAdapter;
import com.im.zhsy.adapter.HomeViewPagerAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsEduLocalHeadItem extends BaseCustomLayout implements  View.OnClickListener {


    /**
     * 广告轮播组件
     */
    private AdLoopView lv_ad;


    /**
     * 推荐组件
     */
    private RelativeLayout rl_recomment;
    private ViewPager vp_recomment;
    private LinearLayout ll_recomment;
    private int totalPage;
    private int lastPosition;
    /**
     * Number of recommendation pages, set in getData. The page listener takes positions modulo
     * this value.
     */
    private int totalRecommentPage;
    /**
     * Index of the dot currently enabled. It starts at 0, matching the first dot, which getData
     * enables.
     */
    private int lastRecommentPosition;
    /**
     * The pages handed to the ViewPager adapter, rebuilt as a new list on each getData call.
     */
    private List<View> viewPagerRecommentList;
    protected Context context;
    /**
     * Card height in pixels, computed in onFinishAddView and handed to each HomeEduCardAdapter.
     */
    int height;


    public HomeNewsEduLocalHeadItem(Context context) {
        super(context);
        this.context=context;
    }

    public HomeNewsEduLocalHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

    }

    public HomeNewsEduLocalHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }


    /**
     * The request runs asynchronously, and nothing changes until onSuccess gets code 200 with a
     * non-empty list. On error the section is left as it was.
     */
    public void getData(String category) {
        viewPagerRecommentList = new ArrayList<>();
        BaseRequest request = new BaseRequest();
        request.setChannel(category);

        HttpSender.getInstance(App.getInstance()).get("https://app.site.example/index.php?s=/Api/Navrcmd", ApiRecommentListInfo.class, request, new CMJsonCallback<ApiRecommentListInfo>() {
            @Override
            public void onSuccess(ApiRecommentListInfo apiRecommentListInfo) {
                if (apiRecommentListInfo != null && apiRecommentListInfo.getCode() == 200 && apiRecommentListInfo.getData().size() > 0) {
                    rl_recomment.setVisibility(VISIBLE);
                    // Pages hold six entries each. For example, 14 entries give ceil(14 / 6.0) = 3
                    // pages of 6, 6 and 2 entries.
                    totalRecommentPage = (int) Math.ceil(apiRecommentListInfo.getData().size() * 1.0 / 6);
                    for (int i = 0; i < totalRecommentPage; i++) {
                        final List<RecommentInfo> list;
                        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.fragment_edu_head_recyclyview, vp_recomment, false);
                        // The grid does not scroll vertically inside its page. Six entries in
                        // three columns fill two rows, which matches the pager height set in
                        // onFinishAddView.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // Handles the last, shorter page. With 14 entries, page index 2 checks 14
                        // < 18 and takes subList(12, 14); full pages take exactly six.
                        if (apiRecommentListInfo.getData().size() < (i + 1) * 6) {
                            list = apiRecommentListInfo.getData().subList(i * 6, apiRecommentListInfo.getData().size());
                            HomeEduCardAdapter adapter = new HomeEduCardAdapter(list, context,height);
                            // Each page's handler captures its own slice. A tap at position 1 on
                            // page index 2 therefore opens the actions of entry 13 of the full
                            // list.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    JumpFragmentUtil.instance.
                                            startActivity(context, list.get(position).getActions());
                                }
                            });
                            recyclerView.setAdapter(adapter);

                        } else {
                            list = apiRecommentListInfo.getData().subList(i * 6, (i + 1) * 6);
                            HomeEduCardAdapter adapter = new HomeEduCardAdapter(list, context,height);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    JumpFragmentUtil.instance.
                                            startActivity(context, list.get(position).getActions());
                                }
                            });
                            recyclerView.setAdapter(adapter);

                        }
                        viewPagerRecommentList.add(recyclerView);
                        final ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.rightMargin = 20;
                        imageView.setLayoutParams(lp);
                        // Each dot is a 15 dp square with a 4 dp gap on its right, converted to
                        // pixels for this screen.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                DeviceInfoUtils.fromDipToPx(getContext(), 15), DeviceInfoUtils.fromDipToPx(getContext(), 15));
                        layoutParams.rightMargin = DeviceInfoUtils.fromDipToPx(getContext(), 4);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setImageResource(R.drawable.point_home);
                        if (i == 0) {
                            //默认选中第一页
                            imageView.setEnabled(true);
                        } else {
                            imageView.setEnabled(false);
                        }
                        ll_recomment.addView(imageView);
                    }

                    //设置ViewPager属性
                    vp_recomment.setAdapter(new HomeViewPagerAdapter(viewPagerRecommentList));
                    vp_recomment.setOnPageChangeListener(new HomeRecommentPageChanageListener());


                }
            }

            @Override
            public void onError(String errorMsg) {


            }
        });
    }

    @Override
    protected void onFinishAddView() {
        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);
        vp_recomment = (ViewPager) findViewById(R.id.vp_recomment);
        ll_recomment = (LinearLayout) findViewById(R.id.ll_recomment);
        rl_recomment = (RelativeLayout) findViewById(R.id.rl_recomment);

        // Card height is half the screen width less 60 dp, times 5/9. For example, a width of 1080
        // px with 60 dp at 180 px gives (540 - 180) * 5 / 9 = 200 px. The pager is then 20 dp plus
        // two card heights tall, room for the two rows of one page.
        int d = (DeviceInfoUtils.getDensityWidth(getContext()) / 2 - DeviceInfoUtils.fromDipToPx(getContext(), 60)) * 5 / 9;
        height = d;
        RelativeLayout.LayoutParams rllyout = (RelativeLayout.LayoutParams) vp_recomment.getLayoutParams();
        rllyout.height =  DeviceInfoUtils.fromDipToPx(getContext(), 20)+d*2;
        vp_recomment.setLayoutParams(rllyout);

    }
    /**
     * 监听ViewPager事件
     * 当翻页时改变底部圆点状态
     */
    class HomeRecommentPageChanageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            //对ViewPager页号求模取出View列表中要显示的项
            position = position % totalRecommentPage;
            // Moves the enabled state from the previous dot to the new one, then records the new
            // index for the next page change.
            ll_recomment.getChildAt(position).setEnabled(true);
            ll_recomment.getChildAt(lastRecommentPosition).setEnabled(false);
            lastRecommentPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
    /**
     * Each thumbnail URL gets a resize query asking for a 900 by 375 fill. The loop is started
     * only when the list is non-empty. Any exception, including one from a null list, is only
     * printed, leaving the banner visible but without new items.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            lv_ad.setVisibility(VISIBLE);
            List<ItemData> data = new ArrayList<>();
            for (AdInfo info :
                    adInfoList) {
                ItemData itemData = new ItemData();
                itemData.setImgUrl(info.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_375");
                data.add(itemData);
            }

            LoopData loopData = new LoopData();
            loopData.setItems(data);
            if (loopData.getItems().size() > 0) {
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                // Position indexes adInfoList directly, which lines up because one item was added
                // per ad in the same order. Each tap also records an analytics event before
                // opening the ad's actions.
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        MobclickAgent.onEvent(context, "click_recomment_bannner");
                        JumpFragmentUtil.instance.
                                startActivity(context, adInfoList.get(position).getActions());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_edu_head_item;
    }

    @Override
    public void onClick(View v) {

    }
}
