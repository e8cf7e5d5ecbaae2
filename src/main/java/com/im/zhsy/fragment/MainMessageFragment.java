/*
 * Messages tab that shows three pages in a ViewPager linked to a tab strip: push messages, the
 * reporter list and contacts. Each page is wrapped with its title in a TableHome and passed to a
 * FragmentAdapter on the child fragment manager. A page listener keeps logged-out users out of the
 * contacts page.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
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

public class MainMessageFragment extends NewBaseFragment {

    public static MainMessageFragment getInstance() {
        MainMessageFragment sf = new MainMessageFragment();
        return sf;
    }
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    private List<TableHome> tableHomeList = new ArrayList<>();
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @Override
    protected void loadData() {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_main_message;
    }

    @Override
    protected void initView(View mainView) {
        MobclickAgent.onEvent(getActivity(), "click_new_message");
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_root);


        xTabLayout.setTabMode(1);
        tableHomeList.add(new TableHome(JpushListFragment.getInstance(), "推送消息"));
        tableHomeList.add(new TableHome(NewsManListFragment.getInstance(), "@记者"));
        tableHomeList.add(new TableHome(MailListFragment.getInstance(MailListFragment.通讯录), "通讯录"));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(fragmentAdapter);
        // The limit of 100 is far above the three pages, so each page stays alive once it has been
        // created.
        pager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(pager);
        // Starts on the push messages page.
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 is the contacts list. A logged-out user starts login through the
                // application object, and the pager moves back to page 1, the reporter list,
                // rather than page 0.
                if(position==2){
                    if (!AppInfo.getInstance().isLogin()) {
                        LoginUtil.instance.login(App.getInstance());
                        pager.setCurrentItem(1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
