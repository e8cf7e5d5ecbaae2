/*
 * Shows a two-tab screen, "动态" and "话题", in a pager linked to a tab strip. Each tab is a child
 * fragment created with the id "56". The fragment has no presenter and loads nothing itself, and
 * each initView records the "click_new_circle" analytics event.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BlindCircleFragment extends NewBaseFragment {


    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    private List<TableHome> tableHomeList=new ArrayList<>();
    /**
     * Takes no arguments, unlike the child pages it creates.
     */
    public static BlindCircleFragment getInstance() {
        BlindCircleFragment registerNextFragment = new BlindCircleFragment();
        return registerNextFragment;
    }
    @Override
    protected void initView(View view) {
        // The event is sent through the Umeng analytics agent each time initView runs.
        MobclickAgent.onEvent(getActivity(),"click_new_circle");
        // rl_root's padding is adjusted through DeviceInfoUtils before the tabs are built.
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_root);
        // Tabs follow insertion order: the dynamic list is page 0 and the topic list is page 1.
        tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance("56","0"), "动态"));
        tableHomeList.add(new TableHome(NewCircleTopicListFragment.getInstance("56"), "话题"));
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adapter);
        xTabLayout.setupWithViewPager(pager);
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_circle;
    }
}
