/*
 * Shows one forum category as a collapsing header above three tabbed thread lists. initView fills
 * the shared request with the "id" argument and a fixed fid of "362", styles the toolbar, and
 * builds the pager tabs. loadData sends that request through the presenter, and onSuccess stores
 * the returned FormTagInfo and writes it into the header. The back button closes the activity. The
 * ask button opens the add-post screen with the stored FormTagInfo if the user is logged in, or
 * starts login otherwise.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.FormTagInfo;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.CommunnityFormDetailPresenter;
import com.im.zhsy.presenter.view.CommunityFormDetailView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommunityFormListFragment extends NewBaseFragment<CommunnityFormDetailPresenter>
        implements CommunityFormDetailView {
    @BindView(R.id.tv_main)
    TextView tv_main;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_formtitle)
    TextView tv_formtitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.rl_ask)
    RelativeLayout rl_ask;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;


    /**
     * Pages in tab order. FragmentAdapter serves them to the pager, so list position equals tab
     * index.
     */
    private List<TableHome> tableHomeList = new ArrayList<TableHome>();
    /**
     * Filled in initView and sent in loadData, so its typeid and fid are set only after initView
     * has run.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Stays null until onSuccess arrives. Tapping rl_ask before that puts a null "formdata" into
     * the bundle.
     */
    FormTagInfo data;

    @Override
    protected CommunnityFormDetailPresenter createPresenter() {
        return new CommunnityFormDetailPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_community_list_form;
    }


    @Override
    protected void loadData() {
        mPresenter.getDetail(request);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(FormTagInfo item, String msg) {
        // Kept so onClick can pass the category on to the add-post screen.
        data = item;
        showData(item);
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getContext(), "click_communityform_all");
        // getArguments() must be non-null and should carry "id"; the same id is passed to every
        // tab below.
        request.setTypeid(getArguments().getString("id"));
        request.setFid("362");
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        // The small title shows only when fully collapsed. Intermediate states leave its
        // visibility as the last full state set it.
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
        xTabLayout.setTabMode(TabLayout.MODE_FIXED);        //设置tab样式
        // All three tabs share the same typeid and differ only in ordering and filter: orderby
        // "dateline", orderby "lastpost", and price "-1" with filter "digest".
        tableHomeList.add(new TableHome(CommunityFormListItemFragment.getInstance("dateline", "", getArguments().getString("id"), ""), "最新发表"));
        tableHomeList.add(new TableHome(CommunityFormListItemFragment.getInstance("lastpost", "", getArguments().getString("id"), ""), "最新回复"));
        tableHomeList.add(new TableHome(CommunityFormListItemFragment.getInstance("", "-1", getArguments().getString("id"), "digest"), "权威回复"));
        FragmentAdapter pageAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(pageAdapter);
        // With only three pages, a limit of 100 keeps every tab alive, so switching tabs does not
        // rebuild a list or reload it.
        pager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(pager);
    }

    public void showData(FormTagInfo data) {
        tv_title.setText(data.getName());
        tv_formtitle.setText(data.getName());
        // Values are concatenated as they come, so a missing count shows as the text "null".
        tv_main.setText("主题数：" + data.getThreads());
        tv_reply.setText("回复率：" + data.getPer());


    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_ask})
    public void onClick(View view) {
        // Both bound views share this handler, so the branch picks the action by view id.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.rl_ask) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                // The bundle's "id" is the fixed forum id "362", not the category id; the category
                // travels inside "formdata".
                bundle.putString("id", "362");
                bundle.putSerializable("formdata", data);
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityAddFragment.class, bundle);
            } else {
                LoginUtil.instance.login(App.getInstance());
            }
        }
    }

}
