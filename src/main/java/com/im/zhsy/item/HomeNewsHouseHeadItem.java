/*
 * Builds the house-channel header of the home feed as one custom layout with four independently
 * filled sections: an auto-looping banner, up to three news rows with a "more" link, a paged grid
 * of recommended entries with dot indicators, and a rotating topic card. The setters and loaders
 * all use the views bound in onFinishAddView, which also fixes the banner height. setBannerData
 * and setNews take data from the caller. getData and getCircleData fetch their own data over HTTP,
 * then show or hide their section from the callback. The inner page listener shares
 * totalRecommentPage and lastRecommentPosition with getData to move the enabled dot.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeHouseHeadAdapter;
import com.im.zhsy.adapter.HomeViewPagerAdapter;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiRecommentListInfo;
import com.im.zhsy.model.ApiTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.FadingView;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsHouseHeadItem extends BaseCustomLayout implements View.OnClickListener {
    RelativeLayout rl_news;
    RecyclerView rv_news;
    TextView tv_more;

    RelativeLayout rl_topic;
    /**
     * Last topic response, stored in getCircleData's success callback so the rl_topic click
     * handler can read the topic id.
     */
    ApiTopicInfo apiTopicInfo;

    TextView tv_title;
    TextView tv_circle;
    FadingView tv_content;


    private AdLoopView lv_ad;

    private ViewPager vp_recomment;
    /**
     * One RecyclerView page per group of five recommended entries, rebuilt on each successful
     * getData response and handed to the pager adapter.
     */
    private List<View> viewPagerRecommentList;
    private LinearLayout ll_recomment;
    /**
     * Number of pager pages, ceil(entries / 5); it is also the divisor that maps a selected page
     * to its dot.
     */
    private int totalRecommentPage;
    /**
     * Index of the dot currently enabled; it starts at 0, matching the first dot that getData
     * enables.
     */
    private int lastRecommentPosition;


    public HomeNewsHouseHeadItem(Context context) {
        super(context);
    }

    public HomeNewsHouseHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewsHouseHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_house_head_item_item;
    }

    @Override
    protected void onFinishAddView() {
        rl_news = findViewById(R.id.rl_news);
        rv_news = findViewById(R.id.rv_news);
        tv_more = findViewById(R.id.tv_more);

        // Vertical scrolling is disabled, so the list never scrolls on its own and only shows the
        // rows that setNews hands it (at most three).
        LinearLayoutManager linearLayoutManagerRight = new LinearLayoutManager(rv_news.getContext()) {
            //禁止垂直滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManagerRight.setOrientation(RecyclerView.VERTICAL);
        rv_news.setLayoutManager(linearLayoutManagerRight);

        rl_topic = findViewById(R.id.rl_topic);
        tv_title = findViewById(R.id.tv_title);
        tv_circle = findViewById(R.id.tv_circle);
        tv_content = findViewById(R.id.tv_content);

        vp_recomment = findViewById(R.id.vp_recomment);
        ll_recomment = findViewById(R.id.ll_recomment);

        lv_ad = findViewById(R.id.lv_ad);
        // Banner height is 5/12 of the screen width minus 20dp, the same 12:5 ratio as the 900×375
        // crop requested in setBannerData. For example, a 1080 px screen at 3x density gives (1080
        // − 60) × 5 / 12 = 425 px. The cast needs the banner's parent params to be RelativeLayout
        // ones; any exception is shown as a toast and the height stays as laid out.
        try {
            ViewGroup.LayoutParams params = lv_ad.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            layoutParams.height = (DeviceInfoUtils.getDensityWidth(lv_ad.getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20)) * 5 / 12;
            lv_ad.setLayoutParams(layoutParams);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }


        // Opens the topic detail screen, using the id of the topic that getCircleData stored as
        // the content id.
        rl_topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                com.im.zhsy.model.ActionInfo actionInfo = new com.im.zhsy.model.ActionInfo();
                actionInfo.setActiontype(com.im.zhsy.model.ActionInfo.话题详情);
                actionInfo.setContentid(apiTopicInfo.getData().getId());
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        });

    }

    /**
     * Shows the banner and loads one loop item per AdInfo thumbnail. The caller's list is
     * captured, so a tapped position indexes back into it to find that ad's action. An empty list
     * still makes the banner visible, but skips refresh, auto-loop and click setup.
     */
    public void setBannerData(List<AdInfo> data) {

        try {
            lv_ad.setVisibility(View.VISIBLE);

            List<ItemData> urls = new ArrayList<>();
            for (AdInfo obj : data) {
                ItemData itemData = new ItemData();
                // Appends an image-processing query to each thumbnail URL asking for a 900×375
                // fill crop, which matches the 12:5 banner height set in onFinishAddView.
                itemData.setImgUrl(obj.getThumb()+"?x-oss-process=image/resize,m_fill,w_900,h_375");
                urls.add(itemData);
            }

            LoopData loopData = new LoopData();
            loopData.setItems(urls);

            if (loopData.getItems().size() > 0) {
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Records an analytics event, then follows the tapped ad's action.
                        MobclickAgent.onEvent(getContext(), "click_recomment_bannner");
                        JumpFragmentUtil.instance.startActivity(getContext(), data.get(position).getActions());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception is only printed; the banner stays visible with whatever state it
            // reached.
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the news section with at most the first three entries of data; for example, five
     * entries give rows 0 to 2. The id is used only by the "more" link, which opens the news list
     * for that id.
     */
    public void setNews(List<NewsContent> data, final String id) {
        rl_news.setVisibility(View.VISIBLE);
        List<NewsContent> contents = new ArrayList<>();
        if (data.size() > 3) {
            contents.addAll(data.subList(0, 3));
        } else {
            contents.addAll(data);
        }
        NewHomeNewsAdapter newHomeNewsAdapter = new NewHomeNewsAdapter(contents, getContext(), "house");
        rv_news.setAdapter(newHomeNewsAdapter);
        newHomeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index into the local three-item copy, so they line up with the rows
                // actually shown.
                JumpFragmentUtil.instance.startActivity(getContext(), contents.get(position).getActions());
            }
        });

        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                com.im.zhsy.model.ActionInfo actionInfo = new com.im.zhsy.model.ActionInfo();
                actionInfo.setActiontype(com.im.zhsy.model.ActionInfo.新闻列表);
                actionInfo.setContentid(id);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        });
    }

    /**
     * Requests the recommended entries for channel id. On a 200 response with at least one entry,
     * it splits them into pages of five in vp_recomment, with one dot per page in ll_recomment. A
     * different code, an empty or null list, a request error or an exception hides the pager.
     */
    public void getData(String id) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setChannel(id);
        HttpSender.getInstance(getContext()).get("https://app.newsportal.example/index.php?s=/Api/Navrcmd", ApiRecommentListInfo.class, baseRequest, new CMJsonCallback<ApiRecommentListInfo>() {
            @Override
            public void onSuccess(ApiRecommentListInfo data) {
                try {
                    if (data.getCode() == 200 && data.getData() != null && data.getData().size() > 0) {
                        try {
                            vp_recomment.setVisibility(View.VISIBLE);
                            viewPagerRecommentList = new ArrayList<>();
                            // Double division keeps the remainder, so a partial last page is
                            // counted; for example, 12 entries give ceil(12 / 5.0) = 3 pages.
                            totalRecommentPage = (int) Math.ceil(data.getData().size() * 1.0 / 5d);
                            for (int i = 0; i < totalRecommentPage; i++) {
                                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_recycleview_house, vp_recomment, false);
                                // Each page is a five-column grid with vertical scrolling
                                // disabled, so a page shows one row of up to five entries.
                                GridLayoutManager layoutManagerDrawer = new GridLayoutManager(getContext(), 5) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                recyclerView.setLayoutManager(layoutManagerDrawer);
                                List<RecommentInfo> from5 = null;
                                // Only the last page can be short. With 12 entries, page 2 takes
                                // subList(10, 12), while full pages take i × 5 up to (i + 1) × 5.
                                if (data.getData().size() < ((i + 1) * 5)) {
                                    from5 = data.getData().subList(i * 5, data.getData().size());
                                    HomeHouseHeadAdapter homeHouseHeadAdapter = new HomeHouseHeadAdapter(from5, getContext());
                                    recyclerView.setAdapter(homeHouseHeadAdapter);
                                } else {
                                    from5 = data.getData().subList(i * 5, (i + 1) * 5);
                                    HomeHouseHeadAdapter homeHouseHeadAdapter = new HomeHouseHeadAdapter(from5, getContext());
                                    recyclerView.setAdapter(homeHouseHeadAdapter);
                                }
                                viewPagerRecommentList.add(recyclerView);

                                //添加点
                                ImageView point = new ImageView(getContext());
                                // 设置点与点的距离
                                ViewGroup.LayoutParams viewGroup = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                ((LinearLayout.LayoutParams) viewGroup).rightMargin = 20;
                                point.setLayoutParams(viewGroup);
                                ViewGroup.LayoutParams pointImageViewLayoutParams = new LinearLayout.LayoutParams(
                                        DeviceInfoUtils.fromDipToPx(getContext(), 15),
                                        DeviceInfoUtils.fromDipToPx(getContext(), 15));
                                ((LinearLayout.LayoutParams) pointImageViewLayoutParams).rightMargin = DeviceInfoUtils.fromDipToPx(getContext(), 4);
                                // Each dot ends up as a 15dp square with a 4dp right margin, its
                                // drawable centred without scaling.
                                point.setLayoutParams(pointImageViewLayoutParams);
                                point.setScaleType(ImageView.ScaleType.CENTER);
                                point.setImageResource(R.drawable.point_home);

                                // Only the first dot starts enabled, matching page 0 being shown
                                // first and lastRecommentPosition starting at 0.
                                if (i == 0) {
                                    point.setEnabled(true);
                                } else {
                                    point.setEnabled(false);
                                }
                                ll_recomment.addView(point);
                            }
                            // Dots appear only when there is more than one page to move between.
                            if (totalRecommentPage > 1) {
                                ll_recomment.setVisibility(VISIBLE);
                            } else {
                                ll_recomment.setVisibility(GONE);
                            }
                            HomeViewPagerAdapter homeHomeViewPagerAdapter = new HomeViewPagerAdapter(viewPagerRecommentList);
                            vp_recomment.setAdapter(homeHomeViewPagerAdapter);
                            vp_recomment.setOnPageChangeListener(new HomeRecommentPageChanageListener());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        vp_recomment.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    vp_recomment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                vp_recomment.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Moves the enabled state from the previously selected page's dot to the newly selected one.
     */
    class HomeRecommentPageChanageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The position is reduced modulo the page count; for example, position 4 with 3 pages
            // maps to dot 1, and positions below the count map to themselves.
            int realPosition = position % totalRecommentPage;
            ll_recomment.getChildAt(realPosition)
                    .setEnabled(true);
            ll_recomment.getChildAt(lastRecommentPosition)
                    .setEnabled(false);
            lastRecommentPosition = realPosition;
        }
    }

    /**
     * Loads a recommended topic for circle id. On a 200 response with at least one dynamic entry,
     * it shows the title, the circle line and a FadingView that cycles through the entries. In
     * every other case, including errors, it hides the topic section. The response is stored in
     * apiTopicInfo even when the section ends up hidden.
     */
    public void getCircleData(String id) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setCid(id);
        HttpSender.getInstance(getContext()).get("https://app.newsportal.example/index.php?s=/Api/Topic/recomment", ApiTopicInfo.class, baseRequest, new CMJsonCallback<ApiTopicInfo>() {
            @Override
            public void onSuccess(final ApiTopicInfo data) {
                apiTopicInfo = data;
                if (data.getCode() == 200 && data.getData().getDynamic().size() > 0) {
                    rl_topic.setVisibility(View.VISIBLE);
                    tv_title.setText(data.getData().getTitle());
                    // Wraps the circle name in fixed text on both sides.
                    tv_circle.setText("来自" + data.getData().getCirclename() + "的圈子");

                    // setTexts receives only the entry count. FadingView then calls pos with the
                    // index to show, and each call replaces tv_content's children with a single
                    // card for that entry.
                    tv_content.setTexts(data.getData().getDynamic().size(), new FadingView.FadingViewInterface() {
                        @Override
                        public void pos(int position) {
                            // Entries with at least one thumbnail get an image card; entries whose
                            // thumbs are null or empty get a text-only card.
                            if (data.getData().getDynamic().get(position).getThumbs() != null && data.getData().getDynamic().get(position).getThumbs().size() > 0) {
                                CircleImageCardItem circleImageCardItem = new CircleImageCardItem(getContext());
                                circleImageCardItem.onReceiveData(data.getData().getDynamic().get(position), getContext());
                                tv_content.removeAllViews();
                                tv_content.addView(circleImageCardItem);
                            } else {
                                CircleTextCardItem circleTextCardItem = new CircleTextCardItem(getContext());
                                circleTextCardItem.onReceiveData(data.getData().getDynamic().get(position), getContext());
                                tv_content.removeAllViews();
                                tv_content.addView(circleTextCardItem);
                            }
                        }
                    });
                } else {
                    rl_topic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                rl_topic.setVisibility(View.GONE);
            }
        });
    }
}
