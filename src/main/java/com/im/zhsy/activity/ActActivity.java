/*
 * Lists activities of one of two kinds, chosen by the act_catalog intent extra. It fetches them
 * ten per page from a remote JSON list and appends each page to one JSONArray shown in a ListView
 * with a load-more footer. initWidget checks the extra, sets the title, wires the footer and
 * adapter, and requests page 1. A shared callback flips from the loading view to the list on the
 * first success and then updates the footer from the reported total. loadMore requests the next
 * page, which it works out from the number of rows held.
 */
package com.im.zhsy.activity;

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
import com.im.zhsy.adapter.ListViewActAdapter;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 活动
 * 
 */
public class ActActivity extends BaseActivity
{
	@BindView(id = R.id.lvTitle)
	private TextView headerTv;
	@BindView(id = R.id.viewswitcher)
	private ViewSwitcher container;
	@BindView(id = R.id.listview)
	private ListView mLv;
	/**
	 * Becomes true after the first successful load; onResume and onPause use it to decide whether
	 * the loading dots are still in play.
	 */
	private boolean hasLoad = false;
	private JumpingBeans loadingTv;
	private TextView loadMoreBtn;
	// 1: 首次加载, 3: 加载更多
	private int state = Constant.LIST_ACTION_INIT;
	private JSONArray mListData = new JSONArray();
	private ListViewActAdapter mAdapter;
	private KJHttp http = AppContext.getHttp();
	private int catalog = 0;

	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_act);
	}

	@Override
	protected void initWidget()
	{
		super.initWidget();
		//获取传递过来的类型
		catalog = getIntent().getIntExtra("act_catalog", -1);
		// -1 is the fallback when the extra is missing; the screen then shows a toast, closes, and
		// loads nothing.
		if (catalog == -1)
		{
			ViewInject.toast("应用程序异常");
			finish();
		} else
		{
			switch (catalog) 
			{
				case Constant.WEB_CLIENT_TYPE_ACT_ZMY:
					headerTv.setText("周末游");
					break;
				case Constant.WEB_CLIENT_TYPE_ACT_SCT:
					headerTv.setText("美女试吃团");
					break;
				default:
					break;
			}
			//footer设置
			View footerView = LayoutInflater.from(this).inflate(R.layout.layout_listview_footer, null);
			loadMoreBtn = (TextView) footerView.findViewById(R.id.load_more_btn);
			// The footer is added before setAdapter, which older Android versions require for
			// ListView footers.
			mLv.addFooterView(footerView);
			
			//listview设置
			mAdapter = new ListViewActAdapter(this, mListData,R.layout.listview_act_item, catalog);
			mLv.setAdapter(mAdapter);
			mLv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					try
					{
						// The row's title view tag is read as its JSON record; any failure here,
						// such as a missing tag, is swallowed and the tap does nothing.
						JSONObject obj = (JSONObject) (view.findViewById(R.id.title).getTag());
						AppContext appContext = (AppContext) getApplication();
						// isLogin runs with the user database before getUser_2 is read; when that
						// returns null, the detail URL omits user_id.
						appContext.isLogin(DBManager.openUserDatabase());
						User user = appContext.getUser_2();
						UIHelper.showCommonHtml(ActActivity.this,
								"http://api.example/mnews/info.php?id="+obj.getString("id")+(user!=null?"&user_id="+user.getUid():""),
								obj.getString("title"),
								obj.getString("url"),
								catalog);
					} catch (Exception e)
					{

					}
				}
			});
			loadData(catalog,1);
		}
	}
	
	/**
	 * pageIndex starts at 1. A ZMY catalog adds type=2, an SCT catalog adds type=1, and any other
	 * catalog sends no type.
	 */
	private void loadData(int catalog,int pageIndex)
	{
		String url = "http://api.example/appapi/activity_list.php?perpage=10&page="+pageIndex;
		switch (catalog) 
		{
			case Constant.WEB_CLIENT_TYPE_ACT_ZMY:
				url += "&type=2";
				break;
			case Constant.WEB_CLIENT_TYPE_ACT_SCT:
				url += "&type=1";
				break;
			default:
				break;
		}
		// All pages share one callback that appends rows, so responses are added in the order they
		// arrive.
		http.urlGet(url, callback);
	}
	
	private StringCallBack callback = new StringCallBack()
	{
		@Override
		public void onSuccess(String json)
		{
			try
			{
				// A response without a list array counts as a failure, and a parse error is
				// handled the same way by the catch.
				JSONArray result = JSON.parseObject(json).getJSONArray("list");
				if (result != null)
				{
					switch (state)
					{
						case Constant.LIST_ACTION_INIT:
							container.showNext();
							if (!hasLoad)
								hasLoad = !hasLoad;
							if (loadingTv != null)
								loadingTv.stopJumping();
							break;
						default:
							break;
					}
					
					mListData.addAll(result);
					mAdapter.notifyDataSetChanged();
					// The total is read from the third element of the page array; a missing value
					// becomes 0, which leads to the all-shown branch.
					int totalSize = StringUtils.toInt(JSON.parseObject(json).getJSONArray("page").getString(2), 0);
					// Example: with a total of 35 and 10 rows held, 25 remain, so the footer
					// offers the next 10. With 30 held, 5 remain and it offers the last 5. With 35
					// held, the button is disabled.
					if (mListData.size() > 0 && totalSize > (mListData.size()) && (totalSize-mListData.size())>=10)
					{
						loadMoreBtn.setText("显示下10条");
						loadMoreBtn.setEnabled(true);
					} else if (totalSize > (mListData.size()) && (totalSize-mListData.size())<10)
					{
						loadMoreBtn.setText("显示剩下的"+(totalSize-mListData.size())+"条");
						loadMoreBtn.setEnabled(true);
					}
					else
					{
						loadMoreBtn.setText("已显示全部");
						loadMoreBtn.setEnabled(false);
					}
				} 
				else
				{
					loadMoreBtn.setText("加载失败，点击重试");
					ViewInject.toast("抱歉，加载失败！");
				}
			} catch (Exception e)
			{
				loadMoreBtn.setText("加载失败，点击重试");
				ViewInject.toast("抱歉，加载失败！");
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg)
		{
			// Only the footer text changes here; the list and the button's enabled state are left
			// as they were.
			ViewInject.toast("网络太不给力了~");
			loadMoreBtn.setText("加载失败，点击重试");
		}

	};

	@Override
	protected void onResume()
	{
		super.onResume();
		// The dots are built only while nothing has loaded, and the null check keeps each resume
		// from building a second animator.
		if (!hasLoad && loadingTv == null)
		{
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops the dots when leaving before the first load; after a load, the success path has
		// already stopped them.
		if (!hasLoad)
		{
			if (loadingTv != null)
				loadingTv.stopJumping();
		}
	}
	
	public void loadMore(View view)
	{
		state = Constant.LIST_ACTION_LOADMORE;
		// Integer division gives the next page from the rows held: 20 rows gives 20 / 10 + 1 = 3.
		loadData(catalog,(mListData.size() / 10 + 1));
	}
}
