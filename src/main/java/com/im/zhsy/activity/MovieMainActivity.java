/*
 * Shows a three-tab movie section, news, cinemas and fans, as pages of a ViewPager with a row of
 * tinted icon tabs. Swiping and tapping both end in changeTabs, which moves the red tint from the
 * previous tab to the current one and selects the matching page. onResume and onPause report the
 * session to Umeng analytics.
 */
package com.im.zhsy.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieMainActivity extends FragmentActivity {

	private ViewPager pager = null;
	private PagerAdapter adapter;

	private List<ImageView> tabs = new ArrayList<>(3);
	private List<String> title = new ArrayList<>();
	private final String[] titles = {"影讯", "影院", "影迷"};
	/**
	 * pre_index is the tab currently tinted red; tabIndex is the tab to select next.
	 */
	private int pre_index = 0, tabIndex = 0;

	private AppContext appContext;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movie_main);	
		appContext = (AppContext) getApplication();
		((TextView)findViewById(R.id.lvTitle)).setText("看电影");
		pager = (ViewPager) findViewById(R.id.fram_pager);
		// With three pages, a limit of 3 keeps every page fragment alive when switching tabs.
		pager.setOffscreenPageLimit(3);
		title.addAll(Arrays.asList(titles));
		initFooter();
		adapter = new PagerAdapter(getSupportFragmentManager(), title, 4);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int flag) {}

			@Override
			public void onPageScrolled(int index, float yoffset, int length) {}

			@Override
			public void onPageSelected(int index) {
				tabIndex = index;
				changeTabs();
			}
			
		});
	}
	
	public void onBack(View v) {
		finish();
	}
	
	private void initFooter() {
		// Insertion order matters: each tab's list index must equal its page index, because both
		// changeTabs and the click listener map tabs to pages by index.
		tabs.add(0, (ImageView) findViewById(R.id.yx));// 影讯
		tabs.add(1, (ImageView) findViewById(R.id.yy));// 影院
		tabs.add(2, (ImageView) findViewById(R.id.ym));// 影迷
		
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setOnClickListener(onTabClickListener);
		}
		// This first call runs before the adapter is set, so it only tints tab 0 red.
		changeTabs();
	}
	
	private View.OnClickListener onTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// indexOf on the clicked view gives its tab index; tapping the tab that is already
			// selected does nothing.
			if (pre_index != tabs.indexOf(v)) {
				tabIndex = tabs.indexOf(v);
				changeTabs();
			}
		}
	};
	
	//设定页面跳转与底部TAB对应起来
	private void changeTabs() {
		tabs.get(pre_index).setColorFilter(Color.parseColor("#666666"));
		tabs.get(tabIndex).setColorFilter(Color.parseColor("#ff3333"));
		pre_index = tabIndex;
		// When called from a swipe the page is already current, so this only matters for tab taps.
		pager.setCurrentItem(tabIndex, false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	

}
