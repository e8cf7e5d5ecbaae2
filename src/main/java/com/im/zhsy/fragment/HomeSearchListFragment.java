/*
 * Builds eight result tabs for one "keyword" argument, each an existing list fragment created with
 * that keyword. The tabs are shown in a ViewPager linked to an XTabLayout, which opens on the tab
 * index given by "pos". The list order fixes those indices: 0 is 综合 and 7 is 租房.
 */
package com.im.zhsy.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.view.xtablelayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchListFragment extends NewBaseFragment {
    private XTabLayout xTabLayout;
    private ViewPager viewpager;
    private List<TableHome> tableHomeList = new ArrayList<>();

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_search_list;
    }

    @Override
    protected void initView(View view) {
        xTabLayout = (XTabLayout) view.findViewById(R.id.xTabLayout);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        //综合，图集，视频，论坛，问政，新房，二手房，租房
        tableHomeList.add(new TableHome(NewHomeSearchNewsFragment.getInstance(0, getArguments().getString("keyword")), "综合"));
        tableHomeList.add(new TableHome(NewHomeSearchNewsFragment.getInstance(2, getArguments().getString("keyword")), "图集"));
        tableHomeList.add(new TableHome(NewHomeSearchNewsFragment.getInstance(4, getArguments().getString("keyword")), "视频"));
        tableHomeList.add(new TableHome(MainFormNewFragment.getInstance("", getArguments().getString("keyword")), "论坛"));
        tableHomeList.add(new TableHome(CommunityFormListItemFragment.getInstance(getArguments().getString("keyword")), "问政"));
        tableHomeList.add(new TableHome(NewHouseListFragment.getInstance(1, getArguments().getString("keyword")), "新房"));
        tableHomeList.add(new TableHome(NewHouseListFragment.getInstance(2, getArguments().getString("keyword")), "二手房"));
        tableHomeList.add(new TableHome(NewHouseListFragment.getInstance(3, getArguments().getString("keyword")), "租房"));
        // Child fragment manager, so the tab fragments are owned by this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        viewpager.setAdapter(fragmentAdapter);
        // 100 exceeds the eight tabs, so every page is kept alive once created and switching tabs
        // never rebuilds a list.
        viewpager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(viewpager);
        // ViewPager clamps an index past the last page to the last tab.
        viewpager.setCurrentItem(getArguments().getInt("pos", 0));

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {

    }
}
