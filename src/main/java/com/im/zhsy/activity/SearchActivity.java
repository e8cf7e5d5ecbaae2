/*
 * Keyword search screen that keeps a separate history for each catalog. The catalog comes from the
 * launching intent, and its history is loaded from AppContext into a JSON array that backs the
 * list. A keyword entered with the keyboard's search action, or a tapped history row, is handed
 * back to the caller as result 400, and then the screen closes.
 */
package com.im.zhsy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class SearchActivity extends BaseActivity {

	@BindView(id = R.id.lvTitle)
	private TextView header;
	@BindView(id = R.id.listview)
	private ListView mLv;
	@BindView(id = R.id.search_keywords)
	private EditText keywordsTxt;

	private BaseAdapter mAdapter;

	private int catalog = 0;

	/**
	 * Shared by the editor listener, the item click handler and the adapter. It keeps insertion
	 * order, so older keywords appear first.
	 */
	private JSONArray mHistoryData = new JSONArray();

	private AppContext appContext;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_search);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		catalog = getIntent().getIntExtra("search_catalog", 0);
		appContext = (AppContext) getApplication();
		// The stored history is copied into this array. Additions are written back with
		// setSearchHistory, and clearing goes through clear_histroy on AppContext.
		mHistoryData.addAll(appContext.getSearchHistory(catalog));
		header.setText("搜索");
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_search_history_header, null);
		keywordsTxt
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Only the search action is handled, but true is returned for every
						// action, so other editor actions are consumed too.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// 搜索功能
							String txt = keywordsTxt.getText().toString()
									.trim();
							if (!StringUtils.isEmpty(txt)) {
								// A keyword already in the history is not added or saved again,
								// but the search is still sent.
								if (!mHistoryData.contains(txt)) {
									mHistoryData.add(txt);
									appContext.setSearchHistory(catalog,
											mHistoryData);
								}
								sendSearchKeywords(txt, catalog);
							} else {
								ViewInject.toast("请输入关键词");
							}
						}
						return true;
					}
				});
		// The header takes list position 0, so each row position is one ahead of its history
		// index.
		mLv.addHeaderView(headerView);
		mAdapter = new ListViewAdapter(this);
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the header does nothing. For example, position 2 sends mHistoryData[1].
				if (position != 0) {
					sendSearchKeywords(
							mHistoryData.get(position - 1).toString(), catalog);
				}
			}
		});

	}

	private void sendSearchKeywords(String keywords, int catalog) {
		// The launching intent is reused as the result data, so its extras, including
		// search_catalog, travel back along with search_keywords. 400 is the result code that
		// PictureMainActivity checks.
		Intent intent = this.getIntent();
		intent.putExtra("search_keywords", keywords);
		setResult(400, intent);
		finish();
	}

	public void clear_histroy(View view) {
		// Clears the in-memory and stored history, then refreshes the list. An already empty
		// history skips all three steps.
		if (mHistoryData != null && mHistoryData.size() > 0) {
			mHistoryData.clear();
			appContext.clear_histroy(catalog);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reads mHistoryData directly, so the list reflects changes to it once notifyDataSetChanged is
	 * called.
	 */
	private class ListViewAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ListViewAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mHistoryData.size();
		}

		@Override
		public Object getItem(int position) {
			return mHistoryData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.layout_search_item, null,
					false);
			TextView tv = (TextView) view
					.findViewById(R.id.listview_search_keywords);
			tv.setText(mHistoryData.get(position).toString());
			return view;
		}
	}
}
