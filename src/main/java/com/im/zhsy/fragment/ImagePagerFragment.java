/*
 * Shows a picture category as a pull-to-refresh XListView with 10 items per page. The position
 * argument 0 to 3 picks the hot, local, star or intriguing category and its catalog constant. As
 * on the forum page, onCreateView lays a loading placeholder over the hidden list and starts the
 * first load. loadListViewData swaps the two views, replaces or appends mListData and sets the
 * footer from the total in the response. A search keyword in keywords is sent as an encoded title
 * filter on every later page, and a pull-down clears it and reloads page 1.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewPictureAdapter;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.XListView;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class ImagePagerFragment extends BaseFragment implements XListView.IXListViewListener {
	private static final String ARG_POSITION = "position";

	private int position;

	private int catalog;
	private String request_catalog = "local";

	private Context mContext;
	/** 首次加载时的view */
	private View mPreView;
	/** 加载中的跳动提示 */
	private JumpingBeans loadingTv;
	private XListView mLv;
	private boolean hasLoad = false;
	private BaseAdapter mAdapter;
	private JSONArray mListData = new JSONArray();

	/** 搜索关键词 */
	private String keywords = "";

	private KJHttp kjh = AppContext.getHttp();

	public static ImagePagerFragment newInstance(int position) {
		ImagePagerFragment f = new ImagePagerFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		mContext = getActivity();
		// Positions outside 0 to 3 leave catalog at 0 and request_catalog at "local".
		switch (position) {
			case 0:
				catalog = Constant.PAGER_DATATYPE_HOTPIC;
				request_catalog = "hot";
				break;
			case 1:
				catalog = Constant.PAGER_DATATYPE_LOCALPIC;
				request_catalog = "local";
				break;
			case 2:
				catalog = Constant.PAGER_DATATYPE_STARPIC;
				request_catalog = "star";
				break;
			case 3:
				catalog = Constant.PAGER_DATATYPE_FUNPIC;
				request_catalog = "intriguing";
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout mLayout = new FrameLayout(mContext);
		mPreView = inflater.inflate(R.layout.pre_create_fragment, null);
		TextView loadingTxt = (TextView) mPreView.findViewById(R.id.loading_txt);
		loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		mLayout.addView(mPreView);
		mLayout.addView(getListView());
		return mLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private View getListView() {
		mLv = new XListView(mContext);
		mLv.setDivider(null);
		mLv.setPullRefreshEnable(true);
		mLv.setPullLoadEnable(true);
		mLv.setXListViewListener(this);
		mLv.setVisibility(View.GONE);
		mAdapter = new ListViewPictureAdapter(mContext, mListData, R.layout.listview_pics_item);
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// Row positions run one ahead of mListData indices, so row 1 opens entry 0.
					// Any failure is printed and the tap is ignored.
					UIHelper.showImageDetail(mContext, StringUtils.toInt(mListData.getJSONObject(position - 1).getString("contentid"), -1), Constant.IMAGE_GALLERY_TYPE_PICTURE, mListData.getJSONObject(position - 1)
							.getString("title"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		loadListViewData(catalog, 1, Constant.LIST_ACTION_INIT, keywords);
		return mLv;
	}

	/** action: 1 首次加载或刷新, 3 加载更多 */
	private void loadListViewData(int catalog, int pageIndex, final int action, final String keywords) {
		// The category goes in as pic_type, with 10 items per page to match the page arithmetic in
		// onLoadMore.
		String requestUrl = "http://app.citynews.example/appapi/index.php?c=index&a=pictureVideoList&pic_type=" + request_catalog + "&modelid=2&page=" + pageIndex + "&perpage=10";
		// An empty or absent keyword adds no title filter; a keyword is URI-encoded before it is
		// appended.
		if (!StringUtils.isEmpty(keywords)) {
			requestUrl += "&title=" + Uri.encode(keywords);
		}
		kjh.get(requestUrl, new StringCallBack() {

			@Override
			public void onSuccess(String json) {
				JSONArray array = JSON.parseObject(json).getJSONArray("list");
				// Init and refresh replace the list, so a new search or a pull-down discards
				// earlier pages; load-more appends.
				switch (action) {
					case Constant.LIST_ACTION_INIT:
					case Constant.LIST_ACTION_REFRESH:
						if (loadingTv != null) {
							loadingTv.stopJumping();
						}
						hasLoad = hasLoad ? false : true;
						mPreView.setVisibility(View.GONE);
						mLv.setVisibility(View.VISIBLE);
						mListData.clear();
						mListData.addAll(array);
						mLv.stopRefresh();
						break;
					case Constant.LIST_ACTION_LOADMORE:
						mListData.addAll(array);
						mLv.stopLoadMore();
						break;
				}
				try {
					// Same completion check as the forum list: the footer goes to STATE_NO_MORE once the
					// loaded size equals the third "page" value.
					int count = StringUtils.toInt(JSON.parseObject(json).getJSONArray("page").getString(2), -1);
					// For example, a total of 25 is reached after pages of 10, 10 and 5, and the
					// footer then shows no more.
					if (count > 0 && mListData.size() == count) {
						mLv.mFooterView.setState(XListView.Footer.STATE_NO_MORE);
					} else {
						mLv.mFooterView.setState(XListView.Footer.STATE_NORMAL);
					}
				} catch (Exception e) {

				}
				mAdapter.notifyDataSetChanged();
				// While a search is active, each successful load reminds the user that pulling
				// down clears the results.
				if (!StringUtils.isEmpty(keywords)) {
					ViewInject.toast("下拉取消搜索结果");
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A failed first load or refresh shows the list, so the user can pull to retry.
				ViewInject.toast("网络太不给力了~");
				if (action == Constant.LIST_ACTION_LOADMORE) {
					mLv.stopLoadMore();
					mLv.mFooterView.setState(XListView.Footer.STATE_ERROR);
				} else {
					if (loadingTv != null) {
						loadingTv.stopJumping();
					}
					mPreView.setVisibility(View.GONE);
					mLv.setVisibility(View.VISIBLE);
					mLv.stopRefresh();
				}
			}
		});
	}

	@Override
	public void onSearch(String keywords) {
		this.keywords = keywords;
		// A search restarts at page 1 with the init action, so its results replace the current
		// list.
		loadListViewData(catalog, 1, Constant.LIST_ACTION_INIT, keywords);
	}

	@Override
	public void onRefresh() {
		// Clearing the keyword first makes the pull-down both refresh and cancel any search.
		keywords = "";
		loadListViewData(catalog, 1, Constant.LIST_ACTION_INIT, keywords);
	}

	@Override
	public void onLoadMore() {
		// Keeps the current keyword so later pages stay filtered; 30 loaded rows request page 4.
		loadListViewData(catalog, (mListData.size()) / 10 + 1, Constant.LIST_ACTION_LOADMORE, keywords);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the loading-dot animation when the page is paused.
		if (!hasLoad && loadingTv != null) {
			loadingTv.stopJumping();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
