/*
 * Shows the circle screen: two NewCircleDynamicFragment pages, recommended and following, in a
 * CustomViewPager with XTabLayout headers, plus an add button. The following page and the add
 * action both need a logged-in user. Without login, the add button starts the login flow.
 * Selecting the following page also starts login and sends the pager back to page 0.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends NewBaseFragment {
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;
    /**
     * Holds the pages handed to FragmentAdapter, each paired with its tab title.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.tv_add)
    TextView tv_add;

    public static CircleFragment getInstance() {
        CircleFragment sonFragment = new CircleFragment();
        return sonFragment;
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initView(View view) {

        // Sends an analytics event each time the view is built, not only on the first visit.
        MobclickAgent.onEvent(getActivity(), "click_new_circle");

        DeviceInfoUtils.setPaddingSmart(getContext(), rl_root);

        // The list is a field that outlives the view, so it is emptied first. Without this,
        // rebuilding the view would add a second pair of pages.
        tableHomeList.clear();
        tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.RECOMMEND), "推荐"));
        tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.FRIEND), "关注"));
        // Uses the child fragment manager because the pages live inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adapter);
        xTabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页面被选中时调用
            @Override
            public void onPageSelected(int position) {
                //关注页需要登录，未登录时回到推荐页
                if (position == 1) {
                    // The check runs after page 1 is already selected. setCurrentItem(0) then
                    // fires onPageSelected(0), which does nothing.
                    if (!AppInfo.getInstance().isLogin()) {
                        // Starts login with the application instance here, while the add button
                        // passes the fragment's context.
                        LoginUtil.instance.login(App.getInstance());
                        pager.setCurrentItem(0);
                    }
                }
            }

            //页面滑动过程中会调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        // tv_add is the only view wired to this handler.
        if (view.getId() == R.id.tv_add) {
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }
}
