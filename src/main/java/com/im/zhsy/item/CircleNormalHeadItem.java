/*
 * Builds the header of a circle feed: an ad banner, a five-column grid of circles and a two-column
 * grid of recommended topics. onFinishAddView looks up the child views and gives both grids their
 * layout managers. getCircleData and getTopicData each send one GET request and, only when the
 * reply code is 200, bind an adapter and a click listener that opens a screen through
 * JumpFragmentUtil. setBannerData turns a list of ads into loop-view items. All three depend on
 * the fields filled in onFinishAddView, so they must run after it.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleCommunityHotAdapter;
import com.im.zhsy.adapter.NewCircleTopicRecommentListAdapter;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiLocalCommunityListInfo;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CircleNormalHeadItem extends BaseCustomLayout implements View.OnClickListener {
    /**
     * Circle grid, filled by getCircleData with at most five cells.
     */
    private PowerfulRecyclerView rv_circle;
    private PowerfulRecyclerView rv_topic;
    protected Context context;
    /**
     * Header row of the topic block, made visible when topic data loads with code 200 and
     * clickable to open the full topic list.
     */
    private RelativeLayout rl_topic;
    private AdLoopView lv_ad;

    public CircleNormalHeadItem(Context context) {
        super(context);
        this.context = context;
    }


    public CircleNormalHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleNormalHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Requests the circle list, with the user's uid only when logged in. A failure reaches the
     * empty onError, and a non-200 code does nothing, so in both cases the grid keeps its previous
     * contents.
     */
    public void getCircleData() {
        BaseRequest request = new BaseRequest();
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setAll("1");
        HttpSender.getInstance(getContext()).get("https://app.example/index.php?s=/Api/Circle", ApiLocalCommunityListInfo.class, request, new CMJsonCallback<ApiLocalCommunityListInfo>() {
            @Override
            public void onSuccess(ApiLocalCommunityListInfo result) {
                // An exception, for example from a null data list, is printed and the grid is left
                // unbound.
                try {
                    if (result.getCode() == 200) {
                        // up to four circles plus a trailing "all circles" entry
                        final List<LocalCommunityInfo> list = result.getData().subList(0, Math.min(4, result.getData().size()));
                        // The empty entry lands last. Up to four circles plus it fit in one
                        // row of the five-column grid.
                        list.add(list.size(), new LocalCommunityInfo());
                        final CircleCommunityHotAdapter adapter = new CircleCommunityHotAdapter(list, getContext());
                        rv_circle.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                                // The last position (list.size() - 1) is the trailing entry and opens the
                                // full circle list. Every other position opens that circle's
                                // details.
                                if (position == list.size() - 1) {
                                    ActionInfo actionInfo = new ActionInfo();
                                    actionInfo.setActiontype(ActionInfo.所有圈子);
                                    actionInfo.setActiontypename("");
                                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                                } else {
                                    ActionInfo actionInfo = new ActionInfo();
                                    actionInfo.setActiontype(ActionInfo.圈子详情);
                                    // The tapped circle's id and type go into the action, read
                                    // from the same list the adapter shows, so positions line up
                                    // one to one.
                                    actionInfo.setContentid(list.get(position).getId());
                                    actionInfo.setType(list.get(position).getType());
                                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Requests the topics flagged with istop, adding the uid only for a logged-in user. The topic
     * block is shown only on a 200 reply; errors leave it as the layout set it.
     */
    public void getTopicData() {
        BaseRequest request = new BaseRequest();
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        request.setIstop("1");
        HttpSender.getInstance(getContext()).get("https://app.example/index.php?s=/Api/Topic", ApiTopicListInfo.class, request, new CMJsonCallback<ApiTopicListInfo>() {
            @Override
            public void onSuccess(final ApiTopicListInfo result) {
                try {
                    if (result.getCode() == 200) {
                        rl_topic.setVisibility(VISIBLE);
                        final NewCircleTopicRecommentListAdapter adapter = new NewCircleTopicRecommentListAdapter(result.getData(), getContext());
                        rv_topic.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                                ActionInfo actionInfo = new ActionInfo();
                                actionInfo.setActiontype(ActionInfo.话题详情);
                                // The final result is captured so the listener indexes the same
                                // data list that was handed to the adapter.
                                actionInfo.setContentid(result.getData().get(position).getId());
                                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Converts each ad into a loop item, in order, so position n in the banner is adInfoList entry
     * n. The banner is made visible before the size check, so an empty list leaves it visible with
     * no new data, no auto loop and no click listener.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            lv_ad.setVisibility(VISIBLE);
            List<ItemData> items = new ArrayList<>();
            for (AdInfo adInfo : adInfoList) {
                ItemData itemData = new ItemData();
                // Appends an image-processing query asking for a 900 by 375 fill resize of the
                // thumbnail.
                itemData.setImgUrl(adInfo.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_375");
                items.add(itemData);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(items);
            if (loopData.getItems().size() > 0) {
                lv_ad.refreshData(loopData);
            } else {
                return;
            }
            // Looping and the scroll duration are set only after refreshData has received at least
            // one item.
            lv_ad.startAutoLoop();
            lv_ad.setScrollDuration(500);
            lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MobclickAgent.onEvent(getContext(), "click_recomment_bannner");
                    // The click position indexes adInfoList directly, which holds because items
                    // were built one per ad in list order.
                    JumpFragmentUtil.instance.startActivity(getContext(), adInfoList.get(position).getActions());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Five columns fit four circles plus the trailing entry in one row; topics use two columns.
     * Only rl_topic gets this view as its click listener.
     */
    @Override
    protected void onFinishAddView() {
        rv_circle = findViewById(R.id.rv_circle);
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_circle.setLayoutManager(manager);
        rl_topic = findViewById(R.id.rl_topic);
        rl_topic.setOnClickListener(this);
        rv_topic = findViewById(R.id.rv_topic);
        GridLayoutManager manager1 = new GridLayoutManager(context, 2);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rv_topic.setLayoutManager(manager1);
        lv_ad = findViewById(R.id.lv_ad);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_normal_header;
    }

    @Override
    public void onClick(View v) {
        // rl_topic is the only view registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.rl_topic:
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.话题列表);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                break;
        }
    }
}
