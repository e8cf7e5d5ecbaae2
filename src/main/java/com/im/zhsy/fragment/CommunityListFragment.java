/*
 * Shows a community's header (logo, name, thread and follower counts, follow button) above a
 * three-tab pager of post lists, and lets the user follow or unfollow the community. initView
 * reads the community id from the arguments, builds the tabs and wires the collapsing toolbar. The
 * header data arrives later as a CommunityListEvent on the main thread, which stores it in data
 * and renders it through showData. A tap on the follow button sends a request through the
 * presenter, and onSuccess flips the stored follow flag and posts FormFollowEvent; events reach
 * the fragment only between its EventBus register in onCreate and unregister in onDestroy.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.CommunityListEvent;
import com.im.zhsy.event.FormFollowEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCommunityListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.CommunityFollowListPresenter;
import com.im.zhsy.presenter.view.CommunityFollowListView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityListFragment extends NewBaseFragment<CommunityFollowListPresenter> implements CommunityFollowListView {

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    /**
     * Tab pages in display order, filled once in initView and handed to FragmentAdapter, so their
     * order here is the tab order.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    @BindView(R.id.iv_logo)
    SimpleDraweeView iv_logo;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Community id from the arguments, "362" when absent; every tab page, the follow request and
     * the post-creation screen receive it.
     */
    String id;

    /**
     * Last header info delivered by CommunityListEvent; null until the first event arrives, and
     * the follow button does nothing while it is null.
     */
    ApiCommunityListInfo data;
    @BindView(R.id.fl_tab)
    FrameLayout fl_tab;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @Override
    protected CommunityFollowListPresenter createPresenter() {
        return new CommunityFollowListPresenter(this);
    }

    @Override
    public void onSuccess(ApiBaseInfo data, String type) {
        // Only code 200 counts; any other code leaves the flag and label unchanged. The flag is
        // flipped locally rather than re-fetched, so isfollow 1 becomes 0 and the label switches
        // to the unfollowed text.
        if (data.getCode() == 200) {
            // Lets other subscribers know the follow state changed.
            EventBus.getDefault().post(new FormFollowEvent());
            this.data.setIsfollow(this.data.getIsfollow() == 1 ? 0 : 1);

            if (this.data.getIsfollow() == 0) {
                tv_follow.setText("关注");
            } else {
                tv_follow.setText("已关注");
            }
        }
    }

    @Override
    protected void initView(View v) {
        MobclickAgent.onEvent(getContext(), "click_community_all");

        id = getArguments().getString("id", "362");
        DeviceInfoUtils.setPaddingSmart(getContext(),toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_header);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);

        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));


        // The small toolbar title appears only when fully collapsed and is hidden when fully
        // expanded; states in between leave its visibility as it was.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // The first two tabs differ only in the third argument, "lastpost" versus "dateline"; the
        // third tab passes "-1" and "digest" in the last two arguments instead.
        tableHomeList.add(new TableHome(MainFormNewFragment.getInstance("", id,"lastpost", "", ""), "最新回复"));
        tableHomeList.add(new TableHome(MainFormNewFragment.getInstance("", id,"dateline", "", ""), "最新发表"));

        // For id "362" only the third tab's title differs; its page arguments are the same in both
        // branches.
        if (id.equals("362")) {
            tableHomeList.add(new TableHome(MainFormNewFragment.getInstance("", id, "","-1", "digest"), "权威回复"));
        } else {
            tableHomeList.add(new TableHome(MainFormNewFragment.getInstance("", id,"", "-1", "digest"), "精华帖子"));
        }

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);

        pager.setAdapter(adapter);
        // A limit of 100 is above the three tabs, so no page is destroyed when switching tabs.
        pager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(pager);

    }

    @Override
    protected void loadData() {

    }

    /**
     * Renders the header only for code 200, with counts formatted by StringUtils.getFormCount and
     * prefixed by labels. It does not store the info; the event handler sets data before calling
     * this.
     */
    public void showData(ApiCommunityListInfo data) {
        if (data.getCode() == 200) {
            collapsing_toolbar_layout.setTitle("");
            iv_logo.setImageURI(Uri.parse(data.getThumb()));
            tv_header.setText(data.getName());
            tv_title.setText(data.getName());
            tv_count.setText("主贴：" + StringUtils.getFormCount(data.getThreads()));
            tv_fans.setText("关注：" + StringUtils.getFormCount(data.getFollow()) + "人");

            if (data.getIsfollow() == 0) {
                tv_follow.setText("关注");
            } else {
                tv_follow.setText("已关注");
            }
        }
    }


    @Override
    public void onError() {

    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_follow,R.id.rl_ask})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_follow) {
            // Ignored until header info has arrived. The request asks for the opposite of the
            // current flag: isfollow 1 sends 0 (unfollow), any other value sends 1.
            if (data != null) {
                if (data.getIsfollow() == 1) {
                    follow(0);
                } else {
                    follow(1);
                }
            }
        }else if(v.getId()==R.id.rl_ask){
            // The post-creation screen opens only for a logged-in user; otherwise the login flow
            // starts instead.
            if(AppInfo.getInstance().isLogin()){
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityAddFragment.class,bundle);
            }else{
                LoginUtil.instance.login(App.getInstance());
            }
        }
    }

    /**
     * Type 1 sends "follow" and any other value "unfollow". It reads data.getName(), so data must
     * be non-null, which onClick checks. Without login no request is sent and the login flow
     * starts; the result comes back through onSuccess.
     */
    public void follow(int type) {
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setFid(id);
            request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
            request.setName(data.getName());
            if (type == 1) {
                request.setType("follow");
            } else {
                request.setType("unfollow");
            }
            mPresenter.follow(request);
        } else {
            LoginUtil.instance.login(App.getInstance());
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommunityListEvent event) {
        data = event.getData();
        showData(event.getData());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public boolean showHeader() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_community_list_new;
    }
}
