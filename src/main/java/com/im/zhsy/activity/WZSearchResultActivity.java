/*
 * Shows paged search results for a condition string passed in as "wz_condition", twenty rows per
 * page. initWidget adds a footer button and an adapter over mListData, then requests page 1. Each
 * response is appended to mListData, and the footer text shows whether a further page may exist.
 * loadMore() computes the next page number from the current row count, and hasLoad stops onResume
 * from rebuilding the loading animation once the first page has arrived.
 */
package com.im.zhsy.activity;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewWZAdapter;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 *	搜索结果
 *
 */
public class WZSearchResultActivity extends BaseActivity {
	
	@BindView(id=R.id.viewswitcher, click=false)
	private ViewSwitcher container;
	
	@BindView(id=R.id.lvTitle, click=false)
	private TextView headerTv;
	
	@BindView(id=R.id.listView, click=false)
	private ListView mLv;
	private TextView loadMoreBtn;
	
	private ListViewWZAdapter mAdapter;
	private JumpingBeans loadingTv;
	private GestureDetector mGestureDetector;
	private boolean hasLoad = false;
	private KJHttp http = AppContext.getHttp();
	/**
	 * Holds every page loaded so far; the adapter was built over this same array, so addAll plus
	 * notifyDataSetChanged is enough to show new rows.
	 */
	private JSONArray mListData = new JSONArray();
	private String condition = "";
	/**
	 * Starts as INIT; loadMore() is the only place that changes it, to LOADMORE.
	 */
	private int state = Constant.LIST_ACTION_INIT;//1--首次加载，2---刷新，3---加载更多
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_wz_search_result);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		condition = getIntent().getStringExtra("wz_condition");
		// A missing or empty condition closes the screen before any request is made.
		if(StringUtils.isEmpty(condition)){
			ViewInject.toast("请输入搜索条件");
			finish();
		}else{
			headerTv.setText("搜索结果");
			
			// 添加footer
			View _footer = LayoutInflater.from(this).inflate(R.layout.layout_listview_footer, null);
			loadMoreBtn = (TextView) _footer.findViewById(R.id.load_more_btn);
			// The footer is added before setAdapter, which older Android versions require for
			// footers to show.
			mLv.addFooterView(_footer);
			
			mAdapter = new ListViewWZAdapter(this, mListData, R.layout.listview_wz_item);
			mLv.setAdapter(mAdapter);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try {
						TextView tv = (TextView) view.findViewById(R.id.message_title);
						// The row's JSON comes from the title view's tag; a missing tag or a bad
						// id throws, the exception is swallowed and nothing opens.
						JSONObject json = (JSONObject) tv.getTag();
						UIHelper.showWZDetail(WZSearchResultActivity.this, StringUtils.toInt(json.getString("id"), -1));
					} catch (Exception e) {
					}
				}
			});
			// The request is sent before onResume has built the loading animation, so the callback
			// has to null-check loadingTv.
			loadSearchResult(condition, 1);
		}
	}
	
	/**
	 *	加载数据
	 */
	private void loadSearchResult(String condit, int pageIndex) {
		loadMoreBtn.setText("正在加载...");
		// The condition is appended as-is right after the page number, so it must carry its own
		// leading separator; pages start at 1.
		String url = "http://zwhd.shiyan.gov.cn/gzhd/api/app_list.asp?" + "os=android&perpage=20&page=" + pageIndex + condit;
		http.get(url, new StringCallBack() {
			
			@Override
			public void onSuccess(String t) {
				try {
					JSONObject json = JSON.parseObject(t);
					JSONArray data = json.getJSONArray("list");
					if(data != null){
						// 保存数据
						switch (state) {
						case Constant.LIST_ACTION_INIT:
							// Only the first successful load flips the switcher from the loading
							// view to the list.
							container.showNext();
							// 请求完成
							if(hasLoad == false){
								// Once true, onResume and onPause no longer create or stop the
								// loading animation.
								hasLoad = !hasLoad;
							}
							if(loadingTv != null){
								loadingTv.stopJumping();
							}
							break;
						case Constant.LIST_ACTION_REFRESH:
							break;
						case Constant.LIST_ACTION_LOADMORE:// 加载更多时的处理
						default:
							break;
						}
						mListData.addAll(data);
						mAdapter.notifyDataSetChanged();//更新数据
						
						// A full page suggests more may follow: 40 rows gives "show next 20",
						// while 45 or 0 rows gives "all loaded".
						if(mListData.size() > 0 && mListData.size() % 20 == 0){
							loadMoreBtn.setText("显示下20条");
						}else{
							loadMoreBtn.setText("已加载全部");
						}
					}else{// 加载失败
						loadMoreBtn.setText("加载失败，点击重试");
						ViewInject.toast("抱歉，加载失败！");
					}
					
				} catch (Exception e) {
					loadMoreBtn.setText("加载失败，点击重试");
					ViewInject.toast("网络太不给力了~");
				}
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				loadMoreBtn.setText("加载失败，点击重试");
				ViewInject.toast("网络太不给力了~");
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(!hasLoad){
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(!hasLoad && loadingTv != null){
			loadingTv.stopJumping();
		}
	}
	
	/**
	 *	查看更多的数据
	 * @param v
	 */
	public void loadMore(View v) {
		// A row count that isn't a multiple of 20 means the last page was short, e.g. 45 rows
		// returns here.
		if(mListData.size() % 20 != 0){// 已加载全部
			return;
		}
		state = Constant.LIST_ACTION_LOADMORE;
		// With 40 rows this asks for page 3, i.e. 40 / 20 + 1.
		loadSearchResult(condition, (mListData.size() / 20) + 1);
	}
	
}
