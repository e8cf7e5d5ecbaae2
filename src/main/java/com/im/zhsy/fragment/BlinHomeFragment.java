/*
 * Hosts child fragments in a swipe pager tied to a tab strip, with no presenter and no data
 * loading of its own. The pages come from tableHomeList, which reaches the adapter empty, because
 * nothing in this class adds to it.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BlinHomeFragment extends NewBaseFragment {


    private List<TableHome> tableHomeList=new ArrayList<>();
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @Override
    protected void initView(View view) {
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adapter);
        xTabLayout.setupWithViewPager(pager);
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_blind_home;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //不保存任何状态
    }
}
