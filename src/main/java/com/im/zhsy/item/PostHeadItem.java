/*
 * Header for the job-post page that combines a search entry, a tab strip, a banner and three
 * status panels: a login prompt, an add-resume prompt and a work panel. onFinishAddView finds the
 * views, wires the search, sizes the banner and shows the login prompt based on the login state at
 * that moment. showData later re-decides which panel is visible from the login state and from
 * whether talent info exists. setBannerData fills the banner from a list of ads and routes slide
 * taps to each ad's actions.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.PostSearchFragment;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PostHeadItem extends BaseCustomLayout {
    protected Context context;
    private PostLoginHeadItem pw_login;
    private PostResumeAddHeadItem pr_add;
    private PostWorkHeadItem pw_work;
    private TextView tv_search;
    private XTabLayout xTabLayout;
    private AdLoopView lv_ad;

    public PostHeadItem(Context context) {
        super(context);
    }

    public PostHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_head_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_search = findViewById(R.id.tv_search);
        xTabLayout = findViewById(R.id.xTabLayout);
        pw_login = findViewById(R.id.pw_login);
        pr_add = findViewById(R.id.pr_add);
        pw_work = findViewById(R.id.pw_work);
        lv_ad = findViewById(R.id.lv_ad);
        tv_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens with type 1 in its argument bundle.
                Bundle data = new Bundle();
                data.putInt("type", 1);
                SharedFragmentActivity.startFragmentActivity(getContext(), PostSearchFragment.class, data);
            }
        });
        try {
            // The cast requires the banner's parent to be a RelativeLayout, and any failure
            // becomes a toast. Example: 1080px wide at density 3 gives (1080 - 60) * 1 / 4 =
            // 255px.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lv_ad.getLayoutParams();
            int width = DeviceInfoUtils.getDensityWidth(lv_ad.getContext());
            linearParams.height = (width - DeviceInfoUtils.fromDipToPx(getContext(), 20)) * 1 / 4;
            lv_ad.setLayoutParams(linearParams);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }
        // This reflects the login state only at setup. A later login or logout changes the panels
        // only when showData is called.
        if (AppInfo.getInstance().isLogin()) {
            pw_login.setVisibility(View.GONE);
        } else {
            pw_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each ad becomes one slide in the same order, so the click position indexes adInfoList. A
     * null list throws and is only printed. An empty list leaves the banner visible without data
     * or looping.
     */
    public void setBannerData(final List<AdInfo> adInfoList) {
        try {
            lv_ad.setVisibility(View.VISIBLE);
            //banner数据
            List<ItemData> list = new ArrayList<>();
            for (AdInfo info : adInfoList) {
                ItemData bean = new ItemData();
                // The suffix requests a 900 by 375 fill-mode resize from the image host.
                bean.setImgUrl(info.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_375");
                list.add(bean);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(list);
            if (loopData.getItems().size() > 0) {
                lv_ad.refreshData(loopData);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                // This is AdLoopView's item-click overload. Each tap logs an analytics event and
                // then opens the tapped ad's actions.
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


    /**
     * Exactly one panel is left visible. When logged out, only the login prompt shows. When logged
     * in with info, only the work panel shows. When logged in with null info, only the add-resume
     * prompt shows.
     */
    public void showData(PostTalentInfo info) {
        if (AppInfo.getInstance().isLogin()) {
            if (info != null) {
                pr_add.setVisibility(View.GONE);
                pw_work.setVisibility(View.VISIBLE);
                pw_login.setVisibility(View.GONE);
            } else {
                pr_add.setVisibility(View.VISIBLE);
                pw_work.setVisibility(View.GONE);
                pw_login.setVisibility(View.GONE);
            }
            // This runs on every logged-in call, including when info is null and the work panel
            // has just been hidden.
            pw_work.showData();
        } else {
            pw_login.setVisibility(View.VISIBLE);
            pr_add.setVisibility(View.GONE);
            pw_work.setVisibility(View.GONE);
        }
    }
}
