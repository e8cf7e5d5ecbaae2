/*
 * Builds a forum list page whose adapter and endpoint depend on the block argument. The values -3,
 * -2, -1 and 999 each select a fixed feed, with 999 adding the logged-in forum user's id, and any
 * other value is sent as a forum id. onCreateView lays a loading placeholder over the hidden list
 * and starts the first load at once. loadListViewData then swaps the placeholder for the list,
 * fills the shared mListData and sets the footer state. For block -3, a second request on page 1
 * fills galleryData, which feeds an auto-scrolling image header with dots and a caption.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.BBSHotImageAdapter;
import com.im.zhsy.adapter.ListViewBBSActAdapter;
import com.im.zhsy.adapter.ListViewBBSAdapter;
import com.im.zhsy.adapter.ListViewBBSHotPostsAdapter;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.AutoScrollViewPager;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.XListView;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class BBSPagerFragment extends BaseFragment implements XListView.IXListViewListener {
	private static final String ARG_BLOCK = "block";
	/**
	 * Stays -1 until onCreate reads the argument stored by newInstance.
	 */
	private int block = -1;

	private String request_catalog = "local";

	private Context mContext;
	/** 首次加载时的view */
	private View mPreView;
	/** 加载中的跳动提示 */
	private JumpingBeans loadingTv;
	private XListView mLv;
	private boolean hasLoad = false;
	private BaseAdapter mAdapter;
	/**
	 * The adapter holds this same array; the loader clears or appends in place and then calls
	 * notifyDataSetChanged, so the array must never be reassigned.
	 */
	private JSONArray mListData = new JSONArray();

	private boolean hasAdded = false;

	/**
	 * Shared with imageAdapter in the same way, so refreshes refill it in place.
	 */
	private JSONArray galleryData = new JSONArray();

	private BBSHotImageAdapter imageAdapter;
	private LinearLayout dots;
	private TextView title;

	/**
	 * Dot indices of the previous and current gallery page, used to recolor exactly two dots per
	 * page change.
	 */
	private int prePosition = 0;
	private int curPosition = 0;

	private KJHttp cached_http = AppContext.getCachedHttp();
	private KJHttp http = AppContext.getHttp();

	private AutoScrollViewPager viewPager;

	/**
	 * The block travels in the arguments Bundle so that a recreated fragment still knows which
	 * feed to load.
	 */
	public static BBSPagerFragment newInstance(int block) {
		BBSPagerFragment f = new BBSPagerFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_BLOCK, block);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is dereferenced directly, so the fragment must be created through
		// newInstance.
		block = getArguments().getInt(ARG_BLOCK);
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout mLayout = new FrameLayout(mContext);
		mPreView = inflater.inflate(R.layout.pre_create_fragment, null);
		TextView loadingTxt = (TextView) mPreView.findViewById(R.id.loading_txt);
		loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		mLayout.addView(mPreView);
		// getListView fires the first request immediately, which is why block and mContext are set
		// in onCreate before this runs.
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

	/**
	 * Reads the caption of entry 0, so it needs a non-empty galleryData. It inflates one dot per
	 * entry, highlights the first, and has the pager cycle every 2000 ms.
	 */
	private View getAdsImage() {
		View container = LayoutInflater.from(mContext).inflate(R.layout.layout_news_top_image, null);
		container.findViewById(R.id.tag).setVisibility(View.GONE);
		title = (TextView) container.findViewById(R.id.title);
		title.setText(galleryData.getJSONObject(0).getString("note"));
		dots = (LinearLayout) container.findViewById(R.id.dot_container);
		for (int i = 0; i < galleryData.size(); i++) {
			TextView dot = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dot, null);
			dot.setAlpha(0.8f);
			if (i == 0) {
				dot.setTextColor(Color.parseColor("#00aace"));
			} else {
				dot.setTextColor(Color.parseColor("#f0f0f0"));
			}
			dots.addView(dot);
		}
		viewPager = (AutoScrollViewPager) container.findViewById(R.id.image_swiper);
		imageAdapter = new BBSHotImageAdapter(mContext, galleryData);
		viewPager.setAdapter(imageAdapter);
		viewPager.setBorderAnimation(false);
		viewPager.setInterval(2000);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				prePosition = curPosition;
				// Folds the pager position onto the gallery; position 7 with 3 images gives dot 1.
				// The previous dot is then reset to grey and the new one highlighted.
				curPosition = position % galleryData.size();
				((TextView) dots.getChildAt(prePosition)).setTextColor(Color.parseColor("#f0f0f0"));
				((TextView) dots.getChildAt(curPosition)).setTextColor(Color.parseColor("#00aace"));
				title.setText(galleryData.getJSONObject(curPosition).getString("note"));
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		return container;
	}

	private View getListView() {
		mLv = new XListView(mContext);
		mLv.setDivider(null);
		mLv.setPullRefreshEnable(true);
		mLv.setPullLoadEnable(true);
		mLv.setXListViewListener(this);
		mLv.setVisibility(View.GONE);
		// Block -3 uses the hot-posts adapter and block -1 the activity adapter; -2, 999 and any
		// forum id share the plain forum adapter.
		switch (block) {
			case -3:
				mAdapter = new ListViewBBSHotPostsAdapter(mContext, mListData, R.layout.listview_bbs_hot_item);
				break;
			case -2:
				mAdapter = new ListViewBBSAdapter(mContext, mListData, R.layout.listview_bbs_new_item);
				break;
			case -1:
				mAdapter = new ListViewBBSActAdapter(mContext, mListData, R.layout.listview_bbs_hot_item);
				break;
			case 999:
				mAdapter = new ListViewBBSAdapter(mContext, mListData, R.layout.listview_bbs_new_item);
				break;
			default:
				mAdapter = new ListViewBBSAdapter(mContext, mListData, R.layout.listview_bbs_new_item);
				break;
		}
		mLv.setAdapter(mAdapter);
		// Reads the JSONObject kept as a tag on the row's bbs_title view. A row without that view
		// throws, and the tap is ignored.
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					JSONObject obj = (JSONObject) view.findViewById(R.id.bbs_title).getTag();
					if (obj != null) {
						UIHelper.showBBSDetail(mContext, StringUtils.toInt(obj.getString("tid"), -1));
					}
				} catch (Exception e) {
				}
			}
		});
		loadListViewData(1, Constant.LIST_ACTION_INIT);
		return mLv;
	}

	/** action: 1 首次加载, 2 下拉刷新, 3 加载更多 */
	private void loadListViewData(int pageIndex, final int action) {
		String requestUrl = "";
		// Each branch requests 20 posts per page, and the default branch appends the block as the
		// forum id.
		switch (block) {
			case -3:
				requestUrl += "http://bbs.citynews.example/appapi/gs_android_smalltt.php?page=" + pageIndex + "&perpage=20&bid=565"
						+ "&os=android&version=3.0";
				break;
			case -2:
				requestUrl += "http://bbs.citynews.example/appapi/gs_android_update.php?os=android&perpage=20&page=" + pageIndex
						+ "&os=android&version=3.0";
				break;
			case -1:
				requestUrl += "http://bbs.citynews.example/appapi/gs_android_activitythreads.php?os=android&perpage=20&page=" + pageIndex
						+ "&os=android&version=3.0";
				break;
			case 999:
				requestUrl += "http://bbs.citynews.example/bbsapi/mytopic.php?uid=" + ((AppContext) mContext.getApplicationContext()).getBBSLoginInfo().getId() + "&perpage=" + 20 + "&page=" + pageIndex
						+ "&os=android&version=3.0";
				break;
			default:
				requestUrl += "http://bbs.citynews.example/appapi/gs_android_update.php?os=android&perpage=20&page=" + pageIndex
						+ "&os=android&version=3.0" + "&do=thread&fid=" + block;
				break;
		}
		// Only the hot feed has a gallery, and it is fetched only when page 1 is requested. An
		// init adds the header once, a refresh only notifies the existing adapter, and any other
		// action just refills galleryData.
		if (block == -3 && pageIndex == 1) {
			cached_http.urlGet("http://bbs.citynews.example/appapi/gs_android_bigtt.php", new StringCallBack() {

				@Override
				public void onSuccess(String json) {
					try {
						JSONArray array = JSON.parseObject(json).getJSONArray("list");
						if (array != null) {
							galleryData.clear();
							galleryData.addAll(array);
							switch (action) {
								case Constant.LIST_ACTION_INIT:
									mLv.addHeaderView(getAdsImage());
									break;
								case Constant.LIST_ACTION_REFRESH:
									imageAdapter.notifyDataSetChanged();
									break;
								default:
									break;
							}
						}
					} catch (Exception e) {
					}
				}
			});
		}
		cached_http.urlGet(requestUrl, new StringCallBack() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONArray array = JSON.parseObject(json).getJSONArray("list");
					// Init and refresh replace the list contents; load-more appends the new page
					// to them.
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
						// The third element of "page" is the total count. When the loaded size
						// equals it, the footer goes to STATE_NO_MORE, otherwise to STATE_NORMAL. If parsing fails,
						// the footer is left as it was.
						int count = StringUtils.toInt(JSON.parseObject(json).getJSONArray("page").getString(2), -1);
						// For example, with a total of 45, pages of 20, 20 and 5 give size 45, and
						// the footer stops offering more.
						if (count > 0 && mListData.size() == count) {
							mLv.mFooterView.setState(XListView.Footer.STATE_NO_MORE);
						} else {
							mLv.mFooterView.setState(XListView.Footer.STATE_NORMAL);
						}
					} catch (Exception e) {

					}
					mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					// Any failure while parsing the response puts the footer in STATE_ERROR.
					mLv.mFooterView.setState(XListView.Footer.STATE_ERROR);
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A failed first load or refresh shows the list, so the user can pull to retry.
				ViewInject.toast("网络太不给力了~");
				// A failed load-more keeps the loaded rows and shows the error footer; other
				// failures only end the loading and refresh states.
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

	}

	@Override
	public void onRefresh() {
		loadListViewData(1, Constant.LIST_ACTION_REFRESH);
	}

	@Override
	public void onLoadMore() {
		// The next page follows from the rows already held; 40 rows request page 3.
		loadListViewData((mListData.size()) / 20 + 1, Constant.LIST_ACTION_LOADMORE);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (!hasLoad && loadingTv != null) {
			loadingTv.stopJumping();
		}
		// The header pager exists only after the gallery loaded, hence the null check before
		// stopping auto-scroll.
		if (viewPager != null) {
			viewPager.stopAutoScroll();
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
