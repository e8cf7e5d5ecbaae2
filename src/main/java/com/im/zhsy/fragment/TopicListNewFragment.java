/*
 * Shows a topic list screen with a collapsing app bar half the screen width tall, a back button
 * and a child fragment that holds the list. getInstance stores the ActionInfo in the arguments,
 * and initView reads it back, styles the toolbar and status bar, sizes the app bar and then calls
 * setContentFragment. setContentFragment puts a NewCircleTopicListFragment built from the action's
 * content id into the fl_tab container. No presenter is created and loadData does nothing, so all
 * list content comes from the child fragment.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TopicListNewFragment extends NewBaseFragment{

   private List<TableHome> tableHomeList =new ArrayList<>();
    /**
     * Read from the arguments in initView. setContentFragment depends on it being set first.
     */
    private ActionInfo actionInfo;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.fl_tab)
    FrameLayout fl_tab;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @Override
    public View getStateViewRoot() {
        return root;
    }

    /**
     * Use this instead of the constructor: the ActionInfo travels in the arguments Bundle under
     * the key "action", which initView reads back.
     */
    public static TopicListNewFragment getInstance(ActionInfo actionInfo) {
        TopicListNewFragment newsFragment = new TopicListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("action",actionInfo);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    /**
     * Uses replace rather than add, so calling this again swaps in a fresh list instead of
     * stacking two. commitAllowingStateLoss lets the commit go through even after the host state
     * is saved. Any exception, such as a null actionInfo, is only printed and leaves the container
     * unchanged.
     */
    public void setContentFragment() {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment homeTopicListFragment = NewCircleTopicListFragment.getInstance(actionInfo.getContentid());
            transaction.replace(R.id.fl_tab, homeTopicListFragment, "");
            transaction.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    protected void initView(View view) {
        // Must come before setContentFragment at the end of this method, which reads actionInfo.
        actionInfo = (ActionInfo)getArguments().getSerializable("action");
        DeviceInfoUtils.setPaddingSmart(getContext(),toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        // The expanded title uses the nocolor resource while the collapsed title is white, so the
        // title's colour changes as the bar collapses.
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        // The height is half the width from getDensityWidth. A reported width of 1080 gives a 540
        // px app bar, and integer division drops the half pixel of an odd width.
        ViewGroup.LayoutParams layoutParams = app_bar.getLayoutParams();
        int densityWidth = DeviceInfoUtils.getDensityWidth(getContext());
        layoutParams.height = densityWidth/2;
        app_bar.setLayoutParams(layoutParams);
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

        });
        setContentFragment();

    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    protected void loadData() {
    }




}
