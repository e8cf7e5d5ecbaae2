/*
 * Header for the forum recommendation page, with a looping ad banner on top and a paged grid of
 * recommended entries with a dot indicator below it. Once onFinishAddView has bound the pager, the
 * dot row and the banner, it starts two independent requests. Slide results go through
 * setBannerData, and getData("bbs") splits the recommendation list into pages of ten shown in a
 * five-column grid. The page-change listener keeps the dots in step with the pager using
 * lastRecommentPosition and totalRecommentPage, which getData sets before it installs the
 * listener.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeHouseHeadAdapter;
import com.im.zhsy.adapter.HomeViewPagerAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiCommunitySlideListInfo;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CommunitySlideInfo;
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

public class FormRecommentHeadItem extends BaseCustomLayout implements View.OnClickListener {
    private LinearLayout ll_recomment;
    /**
     * Index of the dot currently enabled; it starts at 0, matching the first dot being enabled
     * when the pages are built.
     */
    private int lastRecommentPosition;
    private List<View> viewPagerRecommentList;
    private ViewPager vp_recomment;
    /**
     * Number of pages built by getData; onPageSelected uses it as a modulus, so it has to be set
     * before any page is selected.
     */
    private int totalRecommentPage;
    private AdLoopView lv_ad;

    public FormRecommentHeadItem(Context context) {
        super(context);
    }

    public FormRecommentHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormRecommentHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishAddView() {
        vp_recomment = findViewById(R.id.vp_recomment);
        ll_recomment = findViewById(R.id.ll_recomment);
        lv_ad = findViewById(R.id.lv_ad);
        // Both requests run asynchronously and may finish in either order; each callback only
        // touches its own views.
        getSlideData();
        getData("bbs");

    }

    public void getSlideData() {
        // Sent with no request parameters; on error the banner keeps whatever visibility the
        // layout gives it.
        HttpSender.getInstance(getContext()).get("https://forum.example/appapi/gs_android_bigtt_new.php",
                ApiCommunitySlideListInfo.class,
                null, new CMJsonCallback<ApiCommunitySlideListInfo>() {
                    @Override
                    public void onSuccess(ApiCommunitySlideListInfo response) {
                        setBannerData(response.getList());
                    }

                    @Override
                    public void onError(String errorCode) {

                    }
                });
    }

    /**
     * The banner is hidden until the list is checked and shown only when there is at least one
     * slide. Any exception, such as a null list, is only logged.
     */
    private void setBannerData(List<CommunitySlideInfo> datas) {
        try {
            lv_ad.setVisibility(GONE);
            final List<ItemData> listData = new ArrayList<>();
            // Each slide becomes an ItemData carrying image, content id (the slide's pid) and
            // title. listData keeps the response order, so a click position maps back to the same
            // slide.
            for (CommunitySlideInfo info : datas) {
                ItemData data = new ItemData();
                data.setImgUrl(info.getImage());
                data.setContentid(info.getPid());
                data.setTitle(info.getNote());
                listData.add(data);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(listData);
            // With zero slides the banner stays hidden and no auto loop is started.
            if (loopData.getItems().size() > 0) {
                lv_ad.setVisibility(VISIBLE);
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        MobclickAgent.onEvent(getContext(), "click_community_banner");

                        ActionInfo actionInfo = new ActionInfo();
                        // position indexes listData, the same list passed to refreshData, and its
                        // content id opens the forum detail screen through JumpFragmentUtil with
                        // action type ActionInfo.论坛详情.
                        actionInfo.setContentid(listData.get(position).getContentid());
                        actionInfo.setActiontype(ActionInfo.论坛详情);
                        JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * table becomes the request's channel, and this header only calls it with "bbs". The pager is
     * hidden on a non-200 code, on a null or empty list, and on a network error.
     */
    public void getData(String table) {
        final BaseRequest baseRequest = new BaseRequest();
        baseRequest.setChannel(table);
        HttpSender.getInstance(getContext()).get("https://service.example/index.php?s=/Api/Navrcmd",

                ApiRecommentListInfo.class, baseRequest, new CMJsonCallback<ApiRecommentListInfo>() {
                    @Override
                    public void onSuccess(ApiRecommentListInfo response) {
                        try {
                            if (response.getCode() != 200 || response.getData() == null || response.getData().size() <= 0) {
                                vp_recomment.setVisibility(GONE);

                                return;
                            }
                            try {
                                vp_recomment.setVisibility(VISIBLE);
                                viewPagerRecommentList = new ArrayList<View>();
                                // 10 items per page
                                totalRecommentPage = (int) Math.ceil(response.getData().size() * 1.0 / 10);
                                for (int i = 0; i < totalRecommentPage; i++) {
                                    RecyclerView linearLayout = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_recycleview_house, vp_recomment, false);
                                    // Five columns and ten entries per page make two rows;
                                    // vertical scrolling is turned off so swipes go to the
                                    // ViewPager instead of the grid.
                                    linearLayout.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                    // Only the last page can be short. With 23 entries, pages 0
                                    // and 1 fail this check and take subList(0, 10) and
                                    // subList(10, 20); page 2 passes, because 23 < 30, and takes
                                    // subList(20, 23).
                                    if (response.getData().size() < (i + 1) * 10) {
                                        List<RecommentInfo> list = response.getData().subList(i * 10, response.getData().size());
                                        linearLayout.setAdapter(new HomeHouseHeadAdapter(list, getContext()));
                                    } else {
                                        List<RecommentInfo> list = response.getData().subList(i * 10, (i + 1) * 10);

                                        linearLayout.setAdapter(new HomeHouseHeadAdapter(list, getContext()));

                                    }

                                    // Pages and dots are added in the same loop, so dot i always
                                    // belongs to page i.
                                    viewPagerRecommentList.add(linearLayout);
                                    ImageView point;
                                    point = new ImageView(getContext());
                                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams2.rightMargin = 20;
                                    point.setLayoutParams(layoutParams2);
                                    // These 15dp square params with a 4dp right margin replace the
                                    // ones set just above, so they decide each dot's size and
                                    // spacing.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceInfoUtils.fromDipToPx(getContext(), 15), DeviceInfoUtils.fromDipToPx(getContext(), 15));
                                    layoutParams.rightMargin = DeviceInfoUtils.fromDipToPx(getContext(), 4);
                                    point.setLayoutParams(layoutParams);
                                    point.setScaleType(ImageView.ScaleType.CENTER);
                                    point.setImageResource(R.drawable.point_home);
                                    // The enabled state marks the current page; only the first dot
                                    // starts enabled, matching the initial lastRecommentPosition
                                    // of 0.
                                    if (i == 0) {
                                        point.setEnabled(true);
                                    } else {
                                        point.setEnabled(false);
                                    }
                                    ll_recomment.addView(point);
                                }
                                // A single page gets no indicator row.
                                if (totalRecommentPage > 1) {
                                    ll_recomment.setVisibility(VISIBLE);
                                } else {
                                    ll_recomment.setVisibility(GONE);
                                }
                                vp_recomment.setAdapter(new HomeViewPagerAdapter(viewPagerRecommentList));
                                vp_recomment.setOnPageChangeListener(new HomeRecommentPageChanageListener());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            vp_recomment.setVisibility(GONE);

                        }
                    }


                    @Override
                    public void onError(String errorCode) {
                        vp_recomment.setVisibility(GONE);

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_recomment_head_item_item;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Keeps the dot row in step with the pager; only onPageSelected does any work.
     */
    class HomeRecommentPageChanageListener implements ViewPager.OnPageChangeListener {
        /**
         * 滑动状态改变时调用
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * 当前页面滑动比例时调用
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * 当前页面改变时
         */
        @Override
        public void onPageSelected(int position) {
            // 获取每次滑动中对于的图片索引
            position = position % totalRecommentPage;
            // With a plain adapter, position is already below totalRecommentPage, so the modulo
            // leaves it unchanged. Moving from page 0 to page 1, for example, enables dot 1,
            // disables dot 0 and stores 1.
            ll_recomment.getChildAt(position).setEnabled(true);
            ll_recomment.getChildAt(lastRecommentPosition).setEnabled(false);
            lastRecommentPosition = position;
        }
    }

}
