/*
 * Shows villages as a paged grid. When the layout is added it requests the village list for a
 * fixed code, splits the result into pages of ten and places each page in a five-column
 * RecyclerView inside a ViewPager, with one indicator dot per page. Tapping a village opens its
 * detail screen through JumpFragmentUtil. getData sets totalRecommentPage and the dots, which the
 * page-change listener later reads and toggles through lastRecommentPosition. Failed responses,
 * non-200 codes and empty lists hide the pager.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeViewPagerAdapter;
import com.im.zhsy.adapter.VillageHeadAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiVillageListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.VillageInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：乡镇分页推荐栏目
 */

public class VillageHeadItem extends BaseCustomLayout implements View.OnClickListener {


    // recomment view
    private List<View> viewPagerRecommentList;
    private ViewPager vp_recomment;

    private int totalRecommentPage;    // 推荐总页数
    /**
     * Starts at 0, matching the first dot that getData enables.
     */
    private int lastRecommentPosition; // 上一次页面position
    private LinearLayout ll_recomment; //推荐矩形框
    /**
     * Found and hidden at setup; nothing here shows it again.
     */
    private AdLoopView lv_ad;


    public VillageHeadItem(Context context) {
        super(context);
    }

    public VillageHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VillageHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishAddView() {


        // Views are looked up before the request is sent, since the response callback writes to
        // them.
        vp_recomment = (ViewPager) findViewById(R.id.vp_recomment);
        ll_recomment = (LinearLayout) findViewById(R.id.ll_recomment);
        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);
        lv_ad.setVisibility(GONE);
        // The request starts as soon as the layout is added, with a fixed code; callers can
        // request another code through getData.
        getData("420302");


    }

    /**
     * Sends a GET with the code wrapped in a BaseRequest and builds the pager in the callback.
     * Dots are appended to ll_recomment on each successful call.
     */
    public void getData(String code) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setCode(code);
        HttpSender.getInstance(getContext()).get("https://app.news-portal.example/index.php?s=/Api/village/index",
                ApiVillageListInfo.class, baseRequest, new CMJsonCallback<ApiVillageListInfo>() {
                    @Override
                    public void onSuccess(ApiVillageListInfo item) {
                        try {
                            // Only a 200 result with a non-empty list builds pages. Other codes, a
                            // null or empty list, errors and exceptions caught by this outer block
                            // hide the pager.
                            if (item.getCode() == 200) {
                                if (item.getList() != null && item.getList().size() > 0){
                                    try {
                                        vp_recomment.setVisibility(VISIBLE);
                                        viewPagerRecommentList = new ArrayList<View>();
                                        // Ten villages per page, rounded up: 23 villages give
                                        // ceil(2.3) = 3 pages.
                                        totalRecommentPage = (int) Math.ceil(item.getList().size() * 1d / 10);



                                        // 每页10个，每页一个指示点
                                        for (int i = 0; i < totalRecommentPage; i++) {
                                            RecyclerView layout = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_recycleview_house, vp_recomment, false);
                                            // Five columns, so a full page of ten shows as two
                                            // rows. Vertical scrolling is turned off so the grid
                                            // does not scroll inside its page.
                                            layout.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                                                @Override
                                                public boolean canScrollVertically() {
                                                    return false;
                                                }
                                            });
                                            // Picks the slice for page i. With 23 villages, pages
                                            // 0 and 1 take items 0 to 9 and 10 to 19 through the
                                            // else branch, and page 2 takes 20 to 22 here because
                                            // 23 is less than 30. A list of exactly 30 takes the
                                            // else branch for every page.
                                            if (item.getList().size() < (i + 1) * 10) {
                                                final List<VillageInfo> mlist = item.getList().subList(i * 10, item.getList().size());
                                                VillageHeadAdapter adapter = new VillageHeadAdapter(mlist, getContext());
                                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        //去往乡镇详情
                                                        ActionInfo actionInfo = new ActionInfo();
                                                        actionInfo.setActiontype(ActionInfo.乡镇详情);
                                                        // position is the index inside this page's slice, so
                                                        // on page 1 position 3 is village 13 of the whole
                                                        // list.
                                                        actionInfo.setContentid(mlist.get(position).getId());
                                                        JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                                                    }
                                                });
                                                layout.setAdapter(adapter);
                                            } else {
                                                final List<VillageInfo> mlist = item.getList().subList(i * 10, (i + 1) * 10);
                                                VillageHeadAdapter adapter = new VillageHeadAdapter(mlist, getContext());
                                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        //去往乡镇详情
                                                        ActionInfo actionInfo = new ActionInfo();
                                                        actionInfo.setActiontype(ActionInfo.乡镇详情);
                                                        actionInfo.setContentid(mlist.get(position).getId());
                                                        JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                                                    }
                                                });
                                                layout.setAdapter(adapter);
                                            }

                                            // Pages and dots are added in the same order, so dot i
                                            // stands for page i.
                                            viewPagerRecommentList.add(layout);
                                            ImageView imageView = new ImageView(getContext());
                                            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            childParams.rightMargin = 20;
                                            imageView.setLayoutParams(childParams);
                                            // These 15dp square params with a 4dp right margin
                                            // replace the wrap-content params set just above.
                                            childParams = new LinearLayout.LayoutParams(DeviceInfoUtils.fromDipToPx(getContext(), 15), DeviceInfoUtils.fromDipToPx(getContext(), 15));
                                            childParams.rightMargin = DeviceInfoUtils.fromDipToPx(getContext(), 4);
                                            imageView.setLayoutParams(childParams);
                                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                                            imageView.setImageResource(R.drawable.point_home);
                                            // Only the first dot starts enabled, matching the
                                            // pager opening on page 0.
                                            if (i == 0) {
                                                imageView.setEnabled(true);
                                            } else {
                                                imageView.setEnabled(false);
                                            }

                                            ll_recomment.addView(imageView);
                                        }

                                        // A single page shows no dot row.
                                        if (totalRecommentPage > 1) {
                                            ll_recomment.setVisibility(VISIBLE);
                                        } else {
                                            ll_recomment.setVisibility(GONE);
                                        }
                                        vp_recomment.setAdapter(new HomeViewPagerAdapter(viewPagerRecommentList));
                                        // Attached after the adapter; it keeps the enabled dot in
                                        // step with the visible page.
                                        vp_recomment.setOnPageChangeListener(new HomeRecommentPageChanageListener());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    vp_recomment.setVisibility(GONE);
                                }

                            } else {
                                vp_recomment.setVisibility(GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            vp_recomment.setVisibility(GONE);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // A network or parse failure hides the pager; dots added by an earlier
                        // call are left as they are.
                        vp_recomment.setVisibility(GONE);
                    }
                });
    }


    class HomeRecommentPageChanageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Enables the dot of the new page and disables the one recorded last. Moving from page 0
         * to page 2 enables dot 2, disables dot 0 and stores 2. The modulo maps the index into 0
         * to totalRecommentPage minus 1, and for indexes already in that range it changes nothing.
         */
        @Override
        public void onPageSelected(int position) {
            position = position % totalRecommentPage;
            ll_recomment.getChildAt(position).setEnabled(true);
            ll_recomment.getChildAt(lastRecommentPosition).setEnabled(false);
            lastRecommentPosition = position;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_recomment_head_item_item;
    }


    @Override
    public void onClick(View v) {
    }



}
