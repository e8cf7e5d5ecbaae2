/*
 * Hosts a three-tab pager of content fragments with an add button and a search button; it has no
 * presenter and loads nothing itself. initView builds the tab list, hands it to FragmentAdapter,
 * links the XTabLayout to the pager and shows the first tab. Clicks on tv_add and iv_search arrive
 * in onClick, where adding requires login and search does not.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.List;

public class MainFormFragment extends NewBaseFragment {
	public static MainFormFragment getInstance() {
		MainFormFragment communityFragment = new MainFormFragment();
		return communityFragment;
	}

	@BindView(R.id.pager)
	CustomViewPager pager;
	@BindView(R.id.xTabLayout)
	XTabLayout xTabLayout;
	@BindView(R.id.rl_root)
	RelativeLayout rl_root;

	@BindView(R.id.tv_add)
	TextView tv_add;
	@BindView(R.id.iv_search)
	ImageView iv_search;

	/**
	 * initView appends one TableHome per tab here, in the order the tabs are shown.
	 */
	private List<TableHome> tableHomeList = new ArrayList<>();

	@Override
	protected int getContentResId() {
		return R.layout.fragment_form;
	}

	@Override
	protected NewBasePresenter createPresenter() {
		// No presenter, since this fragment makes no requests of its own.
		return null;
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initView(View view) {
		//设置tab的mode
		xTabLayout.setTabMode(1);


		tableHomeList.add(new TableHome(new MainFormRecommentFragment(), "推荐"));
		tableHomeList.add(new TableHome(MainFormNewFragment.getInstance(), "最新"));
		// The third tab uses the same fragment class as the second, but with "followthread" passed
		// to getInstance.
		tableHomeList.add(new TableHome(MainFormNewFragment.getInstance("followthread", ""), "关注"));
		FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
		pager.setAdapter(adapter);
		pager.setOffscreenPageLimit(100);
		//将TabLayout和viewpager关联起来。
		xTabLayout.setupWithViewPager(pager);
		pager.setCurrentItem(0);



		DeviceInfoUtils.setPaddingSmart(getContext(),rl_root);
	}


	@Override
	@OnClick({R.id.tv_add,R.id.iv_search})
	public void onClick(View v) {
		// Without a login, the login flow starts instead of the add page.
		if (v.getId() == R.id.tv_add) {
			if (AppInfo.getInstance().isLogin())
				SharedFragmentActivity.startFragmentActivity(getContext(),
						CommunityAddFragment.class, null);
			else
				LoginUtil.instance.login(getContext());

		} else if (v.getId()==R.id.iv_search) {
			// The search page is opened with "pos" set to 3 in its arguments.
			Bundle bundle=new Bundle();
			bundle.putInt("pos",3);
			SharedFragmentActivity.startFragmentActivity(getContext(),
					HomeSearchFragment.class,bundle);
		}
	}
}
