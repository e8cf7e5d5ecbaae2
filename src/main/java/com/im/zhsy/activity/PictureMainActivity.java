/*
 * Picture section with four tabbed pages in a ViewPager, reusing the news main layout. The search
 * button opens SearchActivity with a catalog derived from the current page. The keywords it
 * returns are passed to that page's fragment.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class PictureMainActivity extends FragmentActivity {
	private ViewPager pager = null;

	private PagerAdapter adapter;

	private PagerSlidingTabStrip tabs;

	private ImageView searchBtn;

	private List<String> title = new ArrayList<String>();

	private final String[] titles = { "热图", "本地", "明星", "趣图" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_main);
		searchBtn = (ImageView) findViewById(R.id.search_btn);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.fram_pager);
		title.addAll(Arrays.asList(titles));
		// The adapter is given the four titles and the value 1, and the tab strip is then bound to
		// the pager that uses it.
		adapter = new PagerAdapter(getSupportFragmentManager(), title, 1);

		pager.setAdapter(adapter);
		tabs.setViewPager(pager);

		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PictureMainActivity.this,
						SearchActivity.class);
				// The catalog depends on the selected page index. For example, page 2 passes
				// getHistoryCatalogByPosition(2, BLOCK_TYPE_PICTURE), and SearchActivity loads and
				// saves its history under that catalog.
				intent.putExtra("search_catalog", Constant
						.getHistoryCatalogByPosition(pager.getCurrentItem(), Constant.BLOCK_TYPE_PICTURE));
				startActivityForResult(intent, 400);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 400 is both the request code used above and the result code that SearchActivity sets.
		// Backing out of the search gives a different result code with null data, so this check
		// keeps data from being read in that case.
		if (requestCode == 400 && resultCode == 400) {
			// The current page's fragment is fetched through the adapter and cast to BaseFragment,
			// so every page fragment must be one to receive onSearch.
			String keywords = data.getStringExtra("search_keywords");
			((BaseFragment) adapter.instantiateItem(pager,
					pager.getCurrentItem())).onSearch(keywords);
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
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
