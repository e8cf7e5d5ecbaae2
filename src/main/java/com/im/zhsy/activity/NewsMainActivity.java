/*
 * Hosts the news home screen: a ViewPager of nine section tabs with a tab strip, plus a search
 * button. Search opens SearchActivity with a catalog derived from the current tab position. The
 * keywords it returns are applied to the fragment on the current page. Resume and pause are
 * reported to the analytics agent.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PagerAdapter;
import com.im.zhsy.fragment.BaseFragment;
import com.im.zhsy.widget.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsMainActivity extends FragmentActivity {

	private ViewPager pager = null;
	private PagerSlidingTabStrip tabs;
	private PagerAdapter adapter;

	private ImageView searchBtn;
	private List<String> title = new ArrayList<String>();
	/**
	 * The position in this array is the pager position that the search button passes to
	 * Constant.getHistoryCatalogByPosition.
	 */
	private final String[] titles = { "本地", "政务", "热点", "夜话", "解密", "视频", "县市", "周边", "专题" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_main);

		searchBtn = (ImageView) findViewById(R.id.search_btn);

		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.fram_pager);

		title.addAll(Arrays.asList(titles));

		adapter = new PagerAdapter(getSupportFragmentManager(), title);

		pager.setAdapter(adapter);

		tabs.setViewPager(pager);

		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NewsMainActivity.this,
						SearchActivity.class);
				intent.putExtra("search_catalog", Constant.getHistoryCatalogByPosition(pager.getCurrentItem(), Constant.BLOCK_TYPE_NEWS));
				startActivityForResult(intent,
						400);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only when the search request (400) comes back with result 400.
		if (requestCode == 400
				&& resultCode == 400) {
			try {
				String keywords = data.getStringExtra("search_keywords");
				// Reaches the current page's fragment through instantiateItem. A null data Intent,
				// or a fragment that is not a BaseFragment, throws here; the exception is only
				// logged and the search is dropped.
				BaseFragment bf = (BaseFragment) adapter
						.instantiateItem(pager, pager.getCurrentItem());
				bf.onSearch(keywords);
			} catch (Exception e) {
				Log.e("NewsMainActivity", "search result not applied", e);
			}
		}
	}
	public void onBack(View v){
		this.finish();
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
