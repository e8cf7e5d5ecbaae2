/*
 * Home screen of the online inquiry section. It shows three titled pages in a ViewPager bound to a
 * sliding tab strip. Its post button opens the message form only when a personal account is signed
 * in; otherwise it sends the user to the personal login. onResume and onPause report to the
 * analytics agent.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PagerAdapter;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.kymjs.aframe.ui.ViewInject;

/**
 * 网上问政首页
 */
public class WZMainActivity extends FragmentActivity {
	
	private PagerSlidingTabStrip tabs;
	private ViewPager pager = null;
	private List<String> title = new ArrayList<String>();

	private final String[] titles = { "最新留言", "最新回复" , "留言查询"};
	private PagerAdapter adapter;
	private TextView wzBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wswz_main);
		wzBtn = (TextView) findViewById(R.id.wz_btn);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.fram_pager);
		// The title list is copied from the fixed array so the adapter gets a growable List.
		title.addAll(Arrays.asList(titles));
		// The adapter makes one page per title; the third argument is passed as it stands.
		adapter = new PagerAdapter(getSupportFragmentManager(), title, 2);
		pager.setAdapter(adapter);
		// With the limit equal to the page count (3), every page stays alive while the user swipes
		// between tabs.
		pager.setOffscreenPageLimit(title.size());
		// Bound after the adapter is set, so the strip can read the pages and their titles from
		// the pager.
		tabs.setViewPager(pager);
	}

	public void onShowPostForm(View view) {
		// Checks the personal account only; signing in to the company or forum account does not
		// unlock the form.
		if(((AppContext)getApplication()).isWZPersonLogin()) {
			Intent intent = new Intent(this, WZPostFormActivity.class);
			startActivity(intent);
		} else {
			ViewInject.toast("您还没有登录");
			UIHelper.showUserLoginActivity(this, Constant.USERLOGIN_TYPE_WZ_PERSON);
		}
	}
	
	public void onBack(View view) {
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Called paired with onPause so the analytics agent can measure time on this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
