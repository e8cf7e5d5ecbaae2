/*
 * Shows one tab of a paged news list. onCreate maps the pager position to a catalog constant and a
 * request category string. onCreateView stacks a loading placeholder over a pull-to-refresh list,
 * and building the list sends the first request. loadListViewData builds the URL and fetches
 * through the shared HTTP client; its callback either replaces (init/refresh) or appends (load
 * more) to mListData, which the adapter reads, then notifies the adapter. For the local catalog,
 * page one also returns focus items that fill galleryData and add an auto-scrolling image header
 * once. Pulling down clears the search keywords, and onSearch reloads page one with them.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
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
import com.im.zhsy.adapter.ListViewNewsAdapter;
import com.im.zhsy.adapter.NewsImagePagerAdapter;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.AutoScrollViewPager;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.XListView;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 新闻列表页面
 *
 */
public class NewsPageFragment extends BaseFragment implements
        XListView.IXListViewListener {
    private static final String ARG_POSITION = "position";
    private int position;
    /**
     * Sent as new_type in the list URL. Position 8 never sets it, so it keeps "local", but the
     * topic URL chosen for that catalog does not use it.
     */
    private String request_catalog = "local";// 新闻分类(local 本地;current 时评; government 政务; video 影视;city城市;)
    private JumpingBeans loadingTv;
    /**
     * Negated on each successful init or refresh response rather than set to true; onPause stops
     * the loading animation only while it is false.
     */
    private boolean hasLoad = false;// 是否加载完
    private int catalog;// 新闻类别
    private View mPreView;
    private Context mContext;
    private XListView mLv;// 列表容器
    private BaseAdapter mAdapter;// 数据适配器
    private JSONArray mListData = new JSONArray();// 数据源
    /**
     * Set once the gallery header has been added, so later refreshes reuse that header instead of
     * stacking another one.
     */
    private boolean hasAdded = false;
    private JSONArray galleryData = new JSONArray();
    private AutoScrollViewPager viewPager;
    private TextView title;
    private TextView tag;
    private LinearLayout dots;
    private NewsImagePagerAdapter imageAdapter;
    /**
     * Indices into the dot row: the dot to dim and the dot to highlight on the next page change.
     */
    private int prePosition = 0;
    private int curPosition = 0;
    private String keywords = "";

	/**
	 * Shared client from AppContext; its callbacks update this fragment's views directly.
	 */
	private KJHttp kjh = AppContext.getHttp();

    public static NewsPageFragment newInstance(int position) {
        NewsPageFragment f = new NewsPageFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; a fragment built any other way gets null from
        // getArguments here.
        position = getArguments().getInt(ARG_POSITION);
        mContext = getActivity();
        // Each tab position fixes both the adapter's catalog and the server category, e.g.
        // position 3 gives PAGER_DATATYPE_QG and "mood"; unknown positions fall back to local.
        switch(position){
        	case 0://本地
        		catalog = Constant.PAGER_DATATYPE_LOCAL;
        		request_catalog = "local";
        		break;
        	case 1://政务
        		catalog = Constant.PAGER_DATATYPE_GOVERMENT;
        		request_catalog = "government";
        		break;
        	case 2://时评
        		catalog = Constant.PAGER_DATATYPE_CURRENT;
        		request_catalog = "current";
        		break;
        	case 3://舆情
        		catalog = Constant.PAGER_DATATYPE_QG;
        		request_catalog = "mood";
        		break;
        	case 4://解密
        		catalog = Constant.PAGER_DATATYPE_HISTORY;
        		request_catalog = "decryption";
        		break;
        	case 5://影视
        		catalog = Constant.PAGER_DATATYPE_VEDIO;
        		request_catalog = "video";
        		break;
        	case 6://县区
        		catalog = Constant.PAGER_DATATYPE_CITY;
        		request_catalog = "city";
        		break;
        	case 7://民生
        		catalog = Constant.PAGER_DATATYPE_PERIPHERY;
        		request_catalog = "periphery";
        		break;
        	case 8://专题
        		catalog = Constant.PAGER_DATATYPE_ZT;
        		break;
        	default://默认本地
        		catalog = Constant.PAGER_DATATYPE_LOCAL;
        		request_catalog = "local";
        		break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// The list starts GONE, so only the placeholder shows until the first response swaps their
    	// visibility.
    	FrameLayout mLayout = new FrameLayout(mContext);
		mPreView = inflater.inflate(R.layout.pre_create_fragment, null);
		TextView loadingTxt = (TextView) mPreView.findViewById(R.id.loading_txt);
		loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		mLayout.addView(mPreView);
        // getListView also sends the first page request, so loading begins while the view is being
        // created.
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
     * Builds the header from galleryData, reading index 0 directly, so it must only be called when
     * galleryData is non-empty (the caller checks this). A suburl of 1 to 4 picks a coloured
     * label; any other value, including an unparsable one mapped to -1, hides the tag.
     */
    private View getAdsImage(){
    	View container = LayoutInflater.from(mContext).inflate(
				R.layout.layout_news_top_image, null);
		title = (TextView) container.findViewById(R.id.title);
		title.setText(galleryData.getJSONObject(0).getString("title"));
		tag = (TextView) container.findViewById(R.id.tag);
		switch(StringUtils.toInt(galleryData.getJSONObject(0).getString("suburl"), -1)){
			case 1://论坛
				tag.setBackgroundColor(Color.parseColor("#056dc6"));
				tag.setText("论坛");
				break;
			case 2://图集
				tag.setBackgroundColor(Color.parseColor("#00aace"));
				tag.setText("图集");
				break;
			case 3://专题
				tag.setBackgroundColor(Color.parseColor("#ce0000"));
				tag.setText("专题");
				break;
			case 4://独家
				tag.setBackgroundColor(Color.parseColor("#00ce9b"));
				tag.setText("独家");
				break;
			default://其他
				tag.setVisibility(View.GONE);
				break;
		}
		dots = (LinearLayout) container.findViewById(R.id.dot_container);
		// One dot per gallery item, with the first highlighted to match the initially shown page.
		for(int i=0;i<galleryData.size();i++){
			TextView dot = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dot, null);
			dot.setAlpha(0.8f);
			if(i==0)
				dot.setTextColor(Color.parseColor("#00aace"));
			else
				dot.setTextColor(Color.parseColor("#f0f0f0"));
			dots.addView(dot);
		}
		viewPager = (AutoScrollViewPager) container
				.findViewById(R.id.image_swiper);
		viewPager.setAdapter(new NewsImagePagerAdapter(mContext,galleryData));
		viewPager.setBorderAnimation(false);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						
						prePosition = curPosition;
						// Wraps the pager position into the dot range, e.g. with 5 items position
						// 7 maps to dot 2; a dot missing at an index is skipped by the null
						// checks.
						curPosition = position%(galleryData.size());
						TextView preDot = (TextView)dots.getChildAt(prePosition);
						if(preDot!=null)
							preDot.setTextColor(Color.parseColor("#f0f0f0"));
						TextView curDot = (TextView)dots.getChildAt(curPosition);
						if(curDot!=null)
							curDot.setTextColor(Color.parseColor("#00aace"));
						title.setText(galleryData.getJSONObject(curPosition).getString("title"));
						int tagVal = StringUtils.toInt(galleryData.getJSONObject(curPosition).getString("suburl"), -1);
						switch(tagVal){
						case 1://论坛
							// Each labelled case sets VISIBLE again because an earlier page may
							// have hidden the tag through the default branch.
							tag.setVisibility(View.VISIBLE);
							tag.setBackgroundColor(Color.parseColor("#056dc6"));
							tag.setText("论坛");
							break;
						case 2://图集
							tag.setVisibility(View.VISIBLE);
							tag.setBackgroundColor(Color.parseColor("#00aace"));
							tag.setText("图集");
							break;
						case 3://专题
							tag.setVisibility(View.VISIBLE);
							tag.setBackgroundColor(Color.parseColor("#ce0000"));
							tag.setText("专题");
							break;
						case 4://独家
							tag.setVisibility(View.VISIBLE);
							tag.setBackgroundColor(Color.parseColor("#00ce9b"));
							tag.setText("独家");
							break;
						default://其他
							tag.setVisibility(View.GONE);
							break;
						}
					}
					
					@Override
					public void onPageScrolled(int position, float positionOffset,
							int positionOffsetPixels) {
						
					}
					
					@Override
					public void onPageScrollStateChanged(int state) {
						
					}
				});
    	return container;
    }
    
    private View getListView(){
    	mLv = new XListView(mContext);
		mLv.setDivider(null);
		mLv.setPullRefreshEnable(true);
		mLv.setPullLoadEnable(true);
		mLv.setXListViewListener(this);
		// Hidden until loadListViewData gets its first success or failure.
		mLv.setVisibility(View.GONE);
		mAdapter = new ListViewNewsAdapter(mContext, mListData,
				R.layout.listview_news_item,catalog);
		mLv.setAdapter(mAdapter);
		
		// The clicked item comes from the tag on the row's title view; with no tag the click does
		// nothing. Topic rows open by "id", video rows open outurl in a web page when it is
		// non-empty, and other rows branch on suburl using "contentid". An iscomment of 0 (or
		// missing) passes true to showNewsDetail.
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any exception while reading the item or opening a screen is swallowed, so the
				// click silently does nothing.
				try{
		    	JSONObject obj  =  (JSONObject) view.findViewById(R.id.news_listitem_title).getTag();
				if (obj != null) {
					switch(catalog){
					case Constant.PAGER_DATATYPE_ZT://专题
						UIHelper.showZhuanti(mContext, StringUtils.toInt(obj.getString("id"), -1));
						break;
					case Constant.PAGER_DATATYPE_VEDIO://影视
						String outurl = obj.getString("outurl");
						if(!StringUtils.isEmpty(outurl)){
							UIHelper.showCommonHtml(mContext,outurl,Constant.WEB_CLIENT_TYPE_QCWS);
						}else{
							UIHelper.showNewsDetail(mContext,
									StringUtils.toInt(obj.getString("contentid"), -1),
									catalog,
									StringUtils.toInt(obj.getString("iscomment"), 0)==0);
						}
						break;
					default://常规
						int suburl = StringUtils.toInt(obj.getString("suburl"), -1);
						switch(suburl){
						case 1://论坛
							UIHelper.showBBSDetail(mContext, StringUtils.toInt(obj.getString("contentid"), -1));//点击进入帖子
							break;
						case 2://图集
							UIHelper.showImageDetail(mContext, StringUtils.toInt(obj.getString("contentid"), -1),Constant.IMAGE_GALLERY_TYPE_NEWSTOP,obj.getString("title"));
							break;
						case 3://专题
							UIHelper.showZhuanti(mContext, StringUtils.toInt(obj.getString("contentid"), -1));
							break;
						case 4://独家
							UIHelper.showWZDetail(mContext, StringUtils.toInt(obj.getString("contentid"), -1));
							break;
						default://常规
							UIHelper.showNewsDetail(mContext,
									StringUtils.toInt(obj.getString("contentid"), -1),
									catalog,
									StringUtils.toInt(obj.getString("iscomment"), 0)==0);
							break;	
						}
						break;
					}
				}
				}catch(Exception e){}
			}
		});
		// First request for page one, sent as soon as the list exists.
		loadListViewData(catalog, 1, Constant.LIST_ACTION_INIT,keywords);
		return mLv;
    }

    /**
	 * 加载数据
	 * @param catalog 新闻类别
	 * @param pageIndex 页码
	 * @param action 1、2 刷新，3 加载更多
	 * @param keywords 搜索关键字
	 */
	private void loadListViewData(int catalog,int pageIndex, int action,String keywords) {
		// The topic catalog uses its own endpoint with no query string; other catalogs use the
		// list endpoint with 20 items per page, e.g. page 2 of the city tab sends
		// page=2&perpage=20&new_type=city.
		String requestUrl = "";
		if(catalog == Constant.PAGER_DATATYPE_ZT)
			requestUrl  = "http://topics.news-portal.example/api/appapi/zt_list.php";
		else
			requestUrl  = "http://app.news-portal.example/appapi/index.php?c=index&a=newsList&page="+pageIndex+"&perpage=20&new_type="+request_catalog+"&os=android&version=3.0";
		// Joins with "&" when the URL already has a query and "?" otherwise, so the topic endpoint
		// gets "?title=".
		if(!StringUtils.isEmpty(keywords))
			requestUrl  = new StringBuilder(requestUrl).append(requestUrl.contains("?") ? "&title=" : "?title=").append(Uri.encode(keywords)).toString();
		// Focus items are requested only on page one of the local tab, so load-more pages never
		// touch the gallery.
		if(pageIndex==1 && catalog == Constant.PAGER_DATATYPE_LOCAL){//获取焦点图
			requestUrl += "&add=focus";
		}
		System.out.println(requestUrl);
		kjh.get(requestUrl, new StringCallBack(){
			
			@Override
			public void onSuccess(String json) {
				try {
    				JSONArray array = JSON.parseObject(json).getJSONArray("list");
    				JSONArray iarray = null;
    				// Only the local tab reads "focus"; for others iarray stays null and the
    				// gallery is left unchanged.
    				if(catalog == Constant.PAGER_DATATYPE_LOCAL)
    					iarray = JSON.parseObject(json).getJSONArray("focus");
					switch (action) {
						case Constant.LIST_ACTION_INIT://刷新
						case Constant.LIST_ACTION_REFRESH://置顶
							if(loadingTv!=null)
								loadingTv.stopJumping();//当页面完全加载后，停止动画
							hasLoad = !hasLoad;
							mPreView.setVisibility(View.GONE);
							mLv.setVisibility(View.VISIBLE);
							// Clears and refills the same array rather than replacing it, because
							// the adapter holds this instance.
							mListData.clear();
							mListData.addAll(array);
							if (iarray!=null) {// 获得图片数据
								galleryData.clear();
								galleryData.addAll(iarray);
								// The header is added only on the first non-empty focus response;
								// later refreshes update galleryData in place.
								if(catalog==Constant.PAGER_DATATYPE_LOCAL && !hasAdded && !galleryData.isEmpty()){
									mLv.addHeaderView(getAdsImage());
									hasAdded = !hasAdded;
								}
							}
							mLv.stopRefresh();
							break;
						case Constant.LIST_ACTION_LOADMORE://加载
							// Appends the new page to the end of the list.
							mListData.addAll(array);
							mLv.stopLoadMore();
							break;
						default:
							break;
					}
					try{
						// The third entry of "page" is taken as the total item count. The list is
						// marked complete (STATE_NO_MORE) only when the total is positive and equals the
						// loaded size. A missing or unparsable total leaves the footer at STATE_NORMAL.
						int count = StringUtils.toInt(
								JSON.parseObject(json).getJSONArray("page").getString(2),
								-1);
						if (count>0 && mListData.size() == count) {//判断是否加载完
							mLv.mFooterView.setState(XListView.Footer.STATE_NO_MORE);
						} else {
							mLv.mFooterView.setState(XListView.Footer.STATE_NORMAL);
						}
					}catch(Exception e){}
					// 更新UI
					mAdapter.notifyDataSetChanged();
					// Reminds the user that pulling down clears the search, since onRefresh resets
					// keywords.
					if(!StringUtils.isEmpty(keywords))
						ViewInject.toast("下拉取消搜索结果");
    			}catch(Exception e){
    				// Any parse or UI error in the response marks the footer with STATE_ERROR.
    				mLv.mFooterView.setState(XListView.Footer.STATE_ERROR);
    			}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A failed first load or refresh shows the list, so the user can pull to retry.
				ViewInject.toast("网络太不给力了~");
				// A failed load-more leaves the loaded items in place and puts the footer in the
				// error state.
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
		// Kept in the field so that onLoadMore pages through the search results rather than the
		// full list.
		this.keywords = keywords;
		loadListViewData(catalog, 1, Constant.LIST_ACTION_INIT,keywords);
    }
    
	@Override
	public void onRefresh() {
		// Pulling down drops any active search and reloads the unfiltered first page.
		keywords = "";
		loadListViewData(catalog,1 ,Constant.LIST_ACTION_INIT,keywords);
	}

	@Override
	public void onLoadMore() {
		// Derives the next page from the loaded count at 20 per page, e.g. 45 items gives 45 / 20
		// + 1 = 3.
		loadListViewData(catalog, mListData.size() / 20 + 1, Constant.LIST_ACTION_LOADMORE,keywords);
	}

    @Override
    public void onPause() {
        super.onPause();
    	// Stops the loading dots while no successful load has been recorded, and stops the
    	// auto-scrolling gallery if the header was built.
    	if(!hasLoad && loadingTv!=null)
			loadingTv.stopJumping();//当页面完全加载后，停止动画
    	if(viewPager!=null)
    		viewPager.stopAutoScroll();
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
