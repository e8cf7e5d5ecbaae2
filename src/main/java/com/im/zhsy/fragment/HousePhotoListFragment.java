/*
 * Hosts a tabbed album browser for a house: the serialized ApiSecondHouseDetailInfo under "data"
 * supplies one tab per album. Each tab is backed by a HousePhotoDetailFragment built from that
 * album's hid and key and is titled with the album's name and photo count. ButterKnife binds the
 * views, no presenter is used and loadData does nothing, so all setup happens in initView.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.ApiSecondHouseDetailInfo;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HousePhotoListFragment extends NewBaseFragment {

    ApiSecondHouseDetailInfo apiSecondHouseDetailInfo;
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private List<TableHome> tableHomeList = new ArrayList<>();
    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is needed, because the album list arrives through the arguments rather than
        // a request.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(View v) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        // Top padding equal to the status bar height keeps the content below the black status bar.
        root.setPadding(0,DeviceInfoUtils.getStatusBarHeight(getActivity()),0,0);
        apiSecondHouseDetailInfo = (ApiSecondHouseDetailInfo) getArguments().getSerializable("data");

        for (HouseInfo.HouseImage albumsinfo : apiSecondHouseDetailInfo.getData().getAlbums_list()) {
            // The title is the name followed by the count in parentheses; an album named A with 12
            // photos gives "A(12)".
            tableHomeList.add(new TableHome(HousePhotoDetailFragment.getInstance(albumsinfo.getHid(),albumsinfo.getKey()), albumsinfo.getName() + "(" + albumsinfo.getPhotoCount() + ")"));
        }
        FragmentAdapter homeTabAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(homeTabAdapter);
        // Up to three pages on each side stay alive, so switching to nearby tabs does not rebuild
        // their albums.
        pager.setOffscreenPageLimit(3);
        // Linked only after the adapter is set, so the tab strip can read the pages.
        xTabLayout.setupWithViewPager(pager);
        // "pos" picks the starting album and defaults to 0, the first tab.
        pager.setCurrentItem(getArguments().getInt("pos",0));
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back){
            getActivity().finish();
        }

    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_photolist;
    }

    /**
     * Overrides without calling super, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

}
